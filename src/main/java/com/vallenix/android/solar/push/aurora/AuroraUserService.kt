package com.vallenix.android.solar.push.aurora

import com.brinomex.privates.common.component.MTCommonService

/** The app's push service, enabled and disabled together with [AuroraUserReceiver]. */
class AuroraUserService : MTCommonService()
