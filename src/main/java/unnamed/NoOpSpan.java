/*
 * Gives a TraceSpan whose methods do no work: setters and finish calls discard their arguments,
 * and getters return fixed empty values such as SpanId.EMPTY, an empty name or null. The class
 * keeps no fields apart from INSTANCE, so every call gives the same result regardless of earlier
 * calls, and startChild hands back the shared NoOpChildSpan from its getInstance instead of a new
 * child.
 */
package unnamed;

import io.sentry.MeasurementUnit;
import io.sentry.SpanContext;
import io.sentry.SpanId;
import io.sentry.SpanOptions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 空实现的Span，所有操作均不执行。
 */
public final class NoOpSpan implements TraceSpan {
    /**
     * Built once when the class initialises; getInstance returns this same object, so callers can
     * share it.
     */
    public static final NoOpSpan INSTANCE = new NoOpSpan();
    /**
     * 获取实例
     */
    public static NoOpSpan getInstance() {
        return INSTANCE;
    }
    /**
     * 是否开启
     */
    @Override
    public boolean isEnabled() {
        // Reports true even though nothing is recorded, so code that checks this flag still goes
        // on to call the other methods, which then do nothing.
        return true;
    }
    /**
     * 获取spanContext
     */
    @NotNull
    @Override
    public SpanContext getSpanContext() {
        // A new EmptySpanContext is built on each call, so two calls give distinct objects.
        return new EmptySpanContext();
    }
    /**
     * 开始子span
     */
    @NotNull
    @Override
    public ChildSpan startChild(
            @NotNull String s, @Nullable String s1, @Nullable SpanContext spanContext, @NotNull SpanOptions spanOptions) {
        return NoOpChildSpan.getInstance();
    }
    /**
     * 获取操作类型
     */
    @NotNull
    @Override
    public OperationType getOperationType() {
        return OperationType.CUSTOM;
    }
    /**
     * 获取事务context
     */
    @NotNull
    @Override
    public io.sentry.TraceContext getTransactionContext() {
        return new io.sentry.TraceContext(SpanId.EMPTY, "");
    }
    /**
     * 结束方法，因为为空，所以不实现
     */
    @Override
    public void finish() {
        // no-op
    }
    /**
     * 结束方法
     */
    @Override
    public void finishWithStatus(@Nullable io.sentry.SpanStatus status, @Nullable SpanContext spanContext) {
        // no-op
    }
    /**
     * 是否从这个标签打开
     */
    @Override
    public boolean isChildOf(@NotNull SpanContext spanContext) {
        // False for every argument, so this span never counts as the child of any context.
        return false;
    }
    /**
     * 设置状态
     */
    @Override
    public void setStatus(@Nullable io.sentry.SpanStatus status) {
        // no-op
    }
    /**
     * 设置状态和标签
     */
    @Override
    public void setStatusAndFlag(@NotNull io.sentry.SpanStatus status, boolean fromCGI) {
        // no-op
    }
    /**
     * 获取异常
     */
    @Nullable
    @Override
    public SpanError getThrowable() {
        // no-op
        return null;
    }
    /**
     * 设置测量值
     */
    @Override
    public void setMeasurement(@NotNull String s, @NotNull Number number, @NotNull MeasurementUnit measurementUnit) {
        // no-op
    }
    /**
     *重置，不实现
     */
    @Override
    public void reset() {
        // no-op
    }
    /**
     * 获取跟蹤头
     */
    @NotNull
    @Override
    public io.sentry.SpanContext getTraceHeader() {
        // Built fresh on each call from the EMPTY ids, the operation name "op" and two null
        // arguments.
        return new io.sentry.SpanContext(SpanId.EMPTY, io.sentry.SpanId.EMPTY_ID, "op", null, null);
    }
    /**
     * 设置描述
     */
    @Override
    public void setDescription(@Nullable String description) {
        // no-op
    }
    /**
     * 获取描述
     */
    @Nullable
    @Override
    public String getDescription() {
        // Null even after setDescription, since that setter discards its argument.
        return null;
    }
    /**
     * 获取操作名称
     */
    @NotNull
    @Override
    public String getName() {
        return "";
    }
    /**
     * 获取状态
     */
    @Nullable
    @Override
    public io.sentry.SpanStatus getStatus() {
        return null;
    }
    /**
     * 获取ID
     */
    @NotNull
    @Override
    public SpanId getSpanId() {
        return SpanId.EMPTY;
    }
    /**
     * 获取SpanContext
     */
    @NotNull
    @Override
    public SpanContext toSpanContext() {
        return new EmptySpanContext();
    }
}
