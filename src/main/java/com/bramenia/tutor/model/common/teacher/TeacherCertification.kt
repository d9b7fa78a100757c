/*
 * Carries a teacher's certification description, enabled flag and URL, with a default for every
 * field.
 */
package com.bramenia.tutor.model.common.teacher

import com.vallenix.tutor.common.model.BaseData

class TeacherCertification constructor(
        val certificationDesc: String? = null,
        val enable: Boolean = false,
        val url: String? = null
) : BaseData()
