package com.bramenia.tutor.model.common.teacher

import com.vallenix.tutor.common.model.BaseData

/**
 * A teacher's education as the teacher detail carries it; nothing in the app reads its fields.
 */
class Education : BaseData()
