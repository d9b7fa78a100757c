/*
 * Gives a view model its application and a ViewModelProvider after construction rather than
 * through its constructor. Callers chain attach(...).init(), and the stored provider lets a
 * subclass fetch other view models from the same owner. The activity overload wraps the factory in
 * a provider scoped to that activity, so models fetched through it share that activity's store.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class AttachableViewModel : ViewModel() {

    lateinit var application: Application
    lateinit var viewModelProvider: ViewModelProvider

    /**
     * Must be called before init() or appContext, since both lateinit fields are set only here.
     */
    fun attach(context: Context, viewModelProvider: ViewModelProvider): AttachableViewModel {
        this.application = context.applicationContext as Application
        this.viewModelProvider = viewModelProvider
        return this
    }

    /** The chat screens hand over their activity and a factory that returns their own view models. */
    fun attach(activity: ComponentActivity, factory: ViewModelProvider.Factory): AttachableViewModel =
        attach(activity, ViewModelProvider(activity, factory))

    /**
     * Throws if read before attach.
     */
    val appContext: Context
        get() = application.applicationContext


    abstract fun init()
}
