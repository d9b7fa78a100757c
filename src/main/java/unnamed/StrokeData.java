/*
 * Common contract so that any stroke can be queried and drawn without knowing its concrete type.
 * The shape and text box accessors are marked nullable, and the points are exposed as an Iterable.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.data.stroke.textbox.TextStroke;

import java.util.List;

/**
 * <p>
 * 笔迹通用约定，此接口用于约定通用操作
 *
 */
public interface StrokeData {

    /**
     * 笔迹id，和一条笔迹一一对应
     */
    long getStrokeId();

    /**
     * 笔迹类型
     */
    StrokeType getStrokeType();

    /**
     * 获取相关的笔迹id
     */
    List<Long> getRelatedStrokeIds();

    /**
     * 笔迹颜色
     */
    int getColor();

    /**
     * 绘制用矢量路径
     */
    Offset getVector();

    @Nullable
    Shape getShape();

    @Nullable
    TextStroke getTextbox();

    Iterable<StrokePoint> toPenPointIterable();
}
