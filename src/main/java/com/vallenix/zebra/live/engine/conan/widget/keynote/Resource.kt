package com.vallenix.zebra.live.engine.conan.widget.keynote

import com.bramenia.android.metis.data.common.UnProguard

/**
 *
 * @desc: 课件内容
 */
interface Resource : UnProguard
