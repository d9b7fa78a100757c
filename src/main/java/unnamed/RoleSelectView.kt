package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBinding

/**
 * Contract for the role-select dialog. roleLiveData holds the items shown.
 */
interface RoleSelectView {
    val binding: DialogLoginRoleSelectBinding?
    val roleState: LifecycleOwner
    val roleLiveData: MutableLiveData<List<RoleSelectDialogFragment.RoleSelectItem>>
    fun setRoles(roleSubjectList: List<ModelProvider>)
    fun setLoading(loading: Boolean)
    fun dismiss()
    /**
     * Suspends while loading roles. A null result means no LoginResult.
     */
    suspend fun fetchRoles(): LoginResult?
    fun selectRole(item: RoleSelectDialogFragment.RoleSelectItem)
    fun showDialog(bindResult: BindResult, desc: String)
}
