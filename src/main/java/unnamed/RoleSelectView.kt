package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlin.Result
import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBinding

/**
 * Contract between the role-select dialog and its pages. roleItemSource holds the roles shown.
 */
interface RoleSelectView {
    val host: LifecycleOwner
    val viewBinding: DialogLoginRoleSelectBinding
    val roleItemSource: MutableLiveData<List<RoleSelectDialogFragment.RoleSelectItem>>
    fun showNextRoles(nextPages: List<ModelProvider>)
    fun onBindResult(bindResultVO: BindResult, name: String)
    fun onRoleItemSelected(roleItem: RoleSelectDialogFragment.RoleSelectItem)
    fun setLoading(isLoading: Boolean)
    /**
     * Runs the configured login against the dialog's activity. A null result means no login ran.
     */
    suspend fun awaitLogin(): Result<Boolean>?
    fun onCancelled()
    /** Lets the user pick a school; null when the picker closes without one. */
    suspend fun pickSchool(): SchoolVO?
    /** No more students may be created (code 40302): the dialog moves on to binding one instead. */
    fun onLimitReached() = showNextRoles(listOf(BindChildInfoPage))
}
