/*
 * Describes one class stage by type, start time and end time; StageType gives each stage a fixed
 * int code and a lookup from code back to type.
 */
package com.vallenix.zebra.live.engine.interfaces;

import android.util.SparseArray;

import com.bramenia.android.metis.data.common.UnProguard;

/**
 * 阶段
 */
public interface IStage extends UnProguard {
    public enum StageType{
        /**
         * 未知
         */
        UNKNOWN(0),
        /**
         * 上课前
         */
        PRE_CLASS(1),
        /**
         * 上课
          */
        LESSON(2),
        /**
         * 课间休息
         */
        RECESS(3),
        /**
         * 答疑
         */
        QA(4),
        /**
         * 下课
         */
        POST_CLASS(5),;

        /**
         * Filled once by the static block from values(), keyed by each constant's code.
         */
        private static final SparseArray<IStage.StageType> VALUE2TYPE = new SparseArray<>();
        private int value;

        StageType(int value) {
            this.value = value;
        }

        static {
            for (IStage.StageType type : values()) {
                VALUE2TYPE.put(type.getValue(), type);
            }
        }

        /**
         * Builds a new array on each call, in code order 0 to 5.
         */
        public static IStage.StageType[] getAllTypes() {
            return new IStage.StageType[]{UNKNOWN, PRE_CLASS, LESSON, RECESS, QA, POST_CLASS};
        }

        /**
         * Unknown codes fall back to UNKNOWN, e.g. fromValue(3) gives RECESS and fromValue(9)
         * gives UNKNOWN.
         */
        public static IStage.StageType fromValue(int value) {
            return VALUE2TYPE.get(value, UNKNOWN);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 获取当前阶段类型
     */
    IStage.StageType getStageType();

    long getStartTime();

    long getEndTime();
}
