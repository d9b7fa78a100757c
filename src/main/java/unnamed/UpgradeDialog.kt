/*
 * Shows an app upgrade prompt as a DialogFragment, with title, version, description and upgrade
 * type passed through arguments from createArguments. Dialog creation and dismissal go through
 * UiHooks, and the static createDialogFor and dismissFor give outside callers access to the
 * private buildDialog and the base onDismiss. buildDialog inflates the themed view, creates the
 * logger and then binds the content. The description is split into lines for a RecyclerView. Type
 * 2 marks a forced upgrade: the dialog cannot be cancelled, the close button is hidden and
 * confirming does not dismiss it. Confirming opens a market app when the version info asks for it
 * and that app is installed, otherwise it runs the dismiss callback.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.method.call.record.lib.MethodRecordSDK
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.databinding.ViewUpgradeDialogBinding
import com.bramenia.android.metislive.teacher.R
import java.util.LinkedList
import kotlin.Unit

class UpgradeDialog : BaseAppDialogFragment() {
    companion object UpgradeHelper {
        private const val KEY_TITLE = "TITLE"
        private const val KEY_VERSION = "VERSION"
        private const val KEY_DESC = "DESC"

        private const val KEY_TYPE = "UPGRADE_TYPE"

        /**
         * Shared by every instance through the companion. onAttach resolves it once, and only a
         * positive value stops later resolves.
         */
        private var cachedStyleId = -1
        private val FORCE_UPGRADE_TYPE = 2

        private fun isTencentMarketInstalled(): Boolean {
            // Xiaomi and Vivo devices require a minimum market version
            val installedByBrand = if ("xiaomi".equals(Build.BRAND, ignoreCase = true) || "vivo".equals(Build.BRAND, ignoreCase = true)) {
                7042130
            } else 0
            // On other brands the minimum is 0, so any installed version counts.
            return isPackageInstalledAtLeast("com.tencent.android.qqdownloader", installedByBrand)
        }

        fun isPackageInstalledAtLeast(packageName: String, minVerisonCode: Int) : Boolean {
            if(packageName.isBlank()){
                return false
            }
            // Any exception from the lookup, such as a missing package, is read as not installed.
            return try{
                MethodRecordSDK.getPackageInfo(MetisApplication.getInstance().packageManager, packageName, 0).versionCode >= minVerisonCode
            } catch (e: Exception){
                false
            }
        }

        /**
         * The same keys are read back in bindUpgradeContent. Null strings are stored as given.
         */
        fun createArguments(title: String?, desc: String?, version: String?, type: Int): Bundle = Bundle().apply {
            putString(KEY_TITLE, title)
            putString(KEY_VERSION, version)
            putString(KEY_DESC, desc)
            putInt(KEY_TYPE, type)
        }

        fun getForceType(): Int{
            return FORCE_UPGRADE_TYPE
        }

        @JvmStatic
        fun createDialogFor(dialog: UpgradeDialog, bundle : Bundle?) : Dialog = dialog.buildDialog(bundle)

        @JvmStatic
        fun dismissFor(dialog : UpgradeDialog, di : DialogInterface) = dialog.dismissBase(di)
    }

    private lateinit var binding : ViewUpgradeDialogBinding

    private var adapter : UpgradeListAdapter? = null

    private var reporter : QueryBuilder? = null

    private var upgradeType = 0

    private var onDismissCallback: (() -> Unit)? = null

    private val themeResId = R.style.MetisDialogTheme_Dialog_HalfBlackBackground
    /**
     * Filled by bindUpgradeContent with one entry per description line. The adapter reads it by
     * position.
     */
    private val descriptionLines: MutableList<String> = LinkedList<String>()

    private inner class UpgradeViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        // Falls back to the item root when it is itself a TextView. A null view leaves the row
        // empty.
        val descriptionView: TextView? = itemView.findViewById<TextView>(R.id.text_upgrade_desc) ?: itemView as? TextView
    }

    private inner class UpgradeListAdapter : RecyclerView.Adapter<UpgradeViewHolder>() {
        val ITEM_TYPE = 0
        override fun getItemCount() : Int {
            return descriptionLines.size
        }
        override fun getItemViewType(position: Int): Int {
            return ITEM_TYPE
        }
        override fun onBindViewHolder(vh : UpgradeViewHolder, pos : Int){
            if(getItemViewType(pos) == ITEM_TYPE){
                val content = descriptionLines[pos]
                vh.descriptionView?.text = content
            }
        }
        override fun onCreateViewHolder(viewGroup : ViewGroup, position: Int) : UpgradeViewHolder{
            val inflater = LayoutInflater.from(viewGroup.getContext())
            val view = inflater.inflate(R.layout.view_upgrade_list_item, viewGroup, false)
            return UpgradeViewHolder(view)
        }
    }

    private fun getClickKey(): String = if (upgradeType == FORCE_UPGRADE_TYPE) "forceUpgrade" else "upgrade"

    private fun getDisplayKey(): String = if (upgradeType == FORCE_UPGRADE_TYPE) "forceUpgradeDisplayed" else "upgradeDisplayed"

    override fun onAttach(context : Context){
        super.onAttach(context)
        if(cachedStyleId <= 0) {
            cachedStyleId = context.resolveThemeAttr(R.attr.upgradeDialogStyle)
        }
    }

    private fun inflateDialogView(savedInstanceState : Bundle?) : Dialog {
        val dialog = Dialog(requireActivity(), themeResId)
        val initialCtx = requireContext()
        // Wraps the context in the cached style so the inflated views pick up its attributes.
        val themedCtx = initialCtx.wrapWithStyle(cachedStyleId)
        binding = ViewUpgradeDialogBinding.inflate(LayoutInflater.from(themedCtx))
        dialog.setContentView(binding.root)
        WindowHelper.setupWindow(dialog.window)
        return dialog
    }

    /**
     * The window background is made transparent. The logger must exist before bindUpgradeContent,
     * which dereferences reporter with !!.
     */
    private fun buildDialog(savedInstanceState : Bundle?) : Dialog {
        val dialog = inflateDialogView(savedInstanceState)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        reporter = FrogLoggerProvider.createLogger()
        bindUpgradeContent(dialog)
        return dialog
    }

    override fun onCreateDialog(savedInstanceState : Bundle?): Dialog = UiHooks.createDialogHook(this, savedInstanceState)

    private fun dismissBase(dialog : DialogInterface) = super.onDismiss(dialog)

    override fun onDismiss(dialog : DialogInterface){
        UiHooks.dismissDialogHook(this, dialog)
    }

    /**
     * Width is capped at the screen width minus two 24dp margins. Height is capped at the smaller
     * of the screen height minus two 60dp margins and 500dp. For example, if dp(24)=48, dp(60)=120
     * and dp(500)=1000 on a 1080x1920 screen, the caps are 984 and min(1680, 1000)=1000.
     */
    private fun adjustContainerSize(){
        val screenWidth = ScreenUtils.getScreenWidth(requireContext()) - DimenUtils.dp(24) * 2
        val screenHeight = ScreenUtils.getScreenHeight(requireContext()) - DimenUtils.dp(60) * 2
        val maxWidth = MathUtils.min(screenHeight, DimenUtils.dp(500))
        val params = binding.containerContent.layoutParams
        params.width = Math.min(binding.containerContent.width, screenWidth)
        params.height = Math.min(binding.containerContent.height, maxWidth)
        binding.containerContent.layoutParams = params
    }

    private fun postAdjustLayout() {
        // Posted so the container's measured width and height are read after layout, not before.
        binding.containerContent.post { adjustContainerSize() }
    }

    fun setOnDismissCallback(callback: (() -> Unit)?){
        onDismissCallback = callback
    }


    private fun shouldOpenTencentMarket(versionInfo : NewAppVersionInfo?): Boolean {
        val appVersion = versionInfo?.currentVersion
        // Both conditions are required: the session's current version must set tencentMarket to
        // true, and the market app must be installed.
        return appVersion?.tencentMarket == true && isTencentMarketInstalled()
    }

    fun onUpgradeClick(v : View) {
        // The click is logged even when the network check below then stops the upgrade.
        reporter!!.withTags(getClickKey(), "confirmUpgrade")
        val context = v.getContext()
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtils3.show(context, R.string.network_not_available)
            return
        }
        val activity = requireActivity()
        val appVer = AppContainer.getAppVersion()
        launchUpgrade(activity, appVer)
        // A forced dialog stays open after launching, so the user cannot get past it.
        if (upgradeType != FORCE_UPGRADE_TYPE) {
            dismiss()
        }
    }

    private fun openAppStore(activity: Activity){
        // Builds a VIEW intent for a market URI carrying this app's package name. NEW_TASK starts
        // it in its own task.
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse(
            java.lang.String.format("tmast://appdetails?pname=%s&via=%s&oplist=1;2", activity.packageName, "ANDROID.UPDATE.ST")
        ))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        UiHooks.startActivityHook(activity, intent)
    }


    private fun invokeUpgradeCallback(versionInfo : NewAppVersionInfo, activity : FragmentActivity, appVer : String) {
        // Runs only the callback set by setOnDismissCallback, if one was set.
        onDismissCallback?.invoke()
    }

    private fun launchUpgrade(activity : FragmentActivity, appVer : String){
        val versionInfo = ApkUpdater.getVersionStore().getSession()
        // With no stored version session, the upgrade click does nothing beyond the logging.
        versionInfo?.let {
            if(shouldOpenTencentMarket(it)){
                openAppStore(activity)
            } else {
                invokeUpgradeCallback(it, activity, appVer)
            }
        }
    }


    fun onCancelClick(v : View) {
        reporter!!.withTags(getClickKey(), "cancelUpgrade")
        dismiss()
    }

    /**
     * The layout adjustment is posted first and runs after the views are bound. Without arguments
     * nothing is bound, and upgradeType keeps its default of 0.
     */
    protected fun bindUpgradeContent(dialog : Dialog) {
        postAdjustLayout()
        val bundle : Bundle? = this.arguments
        bundle?.let {
            val title = it.getString(KEY_TITLE)
            val version = it.getString(KEY_VERSION)
            val desc =  it.getString(KEY_DESC)
            upgradeType = it.getInt(KEY_TYPE)
            reporter!!.withAnyValues(getDisplayKey())
            val cancelable = upgradeType != FORCE_UPGRADE_TYPE
            this.setCancelable(cancelable)
            // Splits on real newlines and on a literal backslash-n, so "A\nB\\nC" yields three
            // lines, A, B and C. A null description yields none.
            val stringInfoArray : Array<out String> = desc?.split("\n", "\\n")?.toTypedArray() ?: arrayOf()
            val stringList = ArrayUtils.asList(stringInfoArray)
            // Appends, so lines from any earlier bind remain in the list.
            descriptionLines.addAll(stringList)
            binding.textVersionTitle.text = title
            binding.textVersion.text = "V$version"
            val Mlayout = LinearLayoutManager(getActivity())
            binding.upgradeInfo.layoutManager = Mlayout
            adapter = UpgradeListAdapter()
            binding.upgradeInfo.adapter = adapter
            // INVISIBLE rather than GONE keeps the close button's space in the layout.
            if(upgradeType == FORCE_UPGRADE_TYPE){
                binding.imgClose.visibility = View.INVISIBLE
            }else {
                binding.imgClose.visibility = View.VISIBLE
            }
            UiHooks.setSafeClickListener(binding.imgClose, View.OnClickListener(this::onCancelClick))
            UiHooks.setSafeClickListener(binding.textUpgrade, View.OnClickListener(this::onUpgradeClick))
        }
    }
}
