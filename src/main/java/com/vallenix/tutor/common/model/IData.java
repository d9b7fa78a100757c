package com.vallenix.tutor.common.model;

/** Marker for the tutor model data classes (BaseData and the plain data holders). */
public interface IData {
}
