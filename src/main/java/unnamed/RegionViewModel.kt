package unnamed

import androidx.lifecycle.ViewModel
import org.koin.android.annotation.KoinViewModel

/** View model of the region picker, on the shared region holder. */
@KoinViewModel
class RegionViewModel(
    val regionSource: KoinFactoryMarker
) : ViewModel()
