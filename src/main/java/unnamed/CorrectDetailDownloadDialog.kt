/*
 * Shows a bottom-sheet dialog that lets the user choose options for a PDF report and then
 * requests, fetches and opens that report. `init` reads the arguments, builds a flat list of
 * section titles and option items, and shows it in a two-column grid whose decoration lays out
 * each group's options in rows. Tapping an option makes it the only selected one in its group and
 * saves it through `GradeSettings`. Confirm turns the selected options into a `SettingsSnapshot`,
 * logs a download event and starts a download flow in the activity's lifecycle scope. The dialog
 * is dismissed right after, so the download, its loading dialog and its toasts all work through
 * the activity rather than the fragment.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothCorrectDetailDownloadDialogBinding
import kotlin.Unit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 作文点评 - 下载学情报告  底部弹窗
 */
class CorrectDetailDownloadDialog : BaseBottomSheetDialogFragment<Unit>() {

    companion object {

        /**
         * Passed in milliseconds (2000) as the delay argument of `retryWithDelay`, next to a count
         * of 30, when the report URL is fetched.
         */
        private val DOWNLOAD_TIMEOUT = 2.seconds

        /**
         * The `Bundle` becomes the fragment arguments, which `readArguments` and
         * `reportDownloadEvent` read by fixed keys such as "correctId", "homeworkId" and
         * "writing_type".
         */
        fun launch(activity: FragmentActivity, data: Bundle) {
            val dialog = CorrectDetailDownloadDialog()
            dialog.arguments = data
            dialog.showInActivity(activity)
        }
    }

    private lateinit var viewBinding: MetisThothCorrectDetailDownloadDialogBinding
    /**
     * Held so that the back-press handler of the loading dialog can cancel the running download.
     */
    private var downloadJob: Job? = null
    private var homeworkId: String? = null
    /**
     * Set from `getLong`, so whenever arguments exist it holds a number, with 0 when the key is
     * missing, and is null only when there are no arguments.
     */
    private var correctId: Long? = null
    private var isHomework: Boolean = false
    private var isTeacher: Boolean = false
    private var isRevisedArrange: Boolean = false
    /**
     * A null value counts as non-focus mode in `isNotFocusMode`.
     */
    private var resultDisplayType: CorrectionFocus? = null
    private var showPolish = false
    private var useWritingImprovement = false
    private var showRatingStar: Boolean = true

    /**
     * Created on first use. `withCommonParams` attaches the correct and homework ids to each log
     * entry.
     */
    private val api: EventLogger by lazy {
        createLogger()
    }

    /**
     * The adapter draws both section titles and option items. A tap goes to `selectItem`, which
     * ignores anything that is not an `AssociateStudentItem`.
     */
    private fun createAdapter(): BaseItemAdapter {
        return object : BaseItemAdapter(
            typeRegistry = MultiTypePool()
                .register(SectionTitleItem::class.java, SectionTitleItemProvider())
                .register(AssociateStudentItem::class.java, AssociateStudentAdapter())
        ) {
            override fun isLoadMoreEnabled() = false
            override fun onItemClick(v: View, vh: RecyclerView.ViewHolder, position: Int) {
                selectItem(this, position)
            }
        }
    }
    /**
     * Uses two spans. Option items take one span, so options fill two per row, while titles and
     * `StateData` take the whole row.
     */
    private fun createLayoutManager(adapter: BaseItemAdapter): GridLayoutManager {
        return GridLayoutManager(requireContext(), 2).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.items.getOrNull(position)

                    // 默认占用一个space
                    var size = 1

                    // A position outside the list gives a null item, which falls through to one
                    // span.
                    if (item is SectionTitleItem || item is StateData) {
                        // 标题或状态项占满一行
                        size = 2
                    }

                    return size
                }
            })
        }
    }
    /**
     * Looks up the item at the view's adapter position and leaves the offsets and the height of
     * the view to `applyItemOffset`.
     */
    private fun createItemDecoration(adapter: BaseItemAdapter, layoutManager: GridLayoutManager): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                // 获取当前位置的数据项
                val item = adapter.items.getOrNull(position)

                applyItemOffset(view, outRect, position, item, adapter, layoutManager)
            }
        }
    }
    /**
     * Lists sections in this order: one content section, shown only outside focus mode; the colour
     * section, headed by the helper title; QR code options for teachers; and polish options when
     * `showPolish` is set. Only one content section is used, and `isRevisedArrange` takes
     * precedence over `useWritingImprovement`.
     */
    private fun buildItems(): List<CheckableItem> {
        return mutableListOf<CheckableItem>().apply {
            // 非专注模式
            if (isNotFocusMode()) {
                if (isRevisedArrange) {
                    // 老师改版，显示写作指导
                    add(SectionTitleItem(getString(R.string.metis_thoth_bottom_sheet_dialog_writing_guidance)))
                    addAll(writingGuidanceSettings())
                } else if (useWritingImprovement) {
                    // 作文点评小助手AB实验，显示升格演练
                    add(SectionTitleItem(getString(R.string.metis_thoth_title_writing_improvement)))
                    addAll(writingImprovementSettings())
                } else {
                    // 显示基础报告
                    add(SectionTitleItem(getString(R.string.metis_thoth_bottom_sheet_dialog_contents)))
                    addAll(contentSettings())
                }
            }

            // The helper item is a `SectionTitleItem`, so it ends the preceding section, and the
            // colour options that follow form their own group for `selectItem`.
            add(createDownloadHelperItem())
            addAll(colorSettings())

            if (isTeacher) {
                add(SectionTitleItem(getString(R.string.metis_thoth_app_qrcode)))
                addAll(qrcodeSettings())
            }
            if (showPolish) {
                add(SectionTitleItem(getString(R.string.metis_thoth_polish)))
                addAll(polishSettings())
            }
        }
    }
    private fun colorSettings(): List<AssociateStudentItem> {
        return buildSettingItems(listOf(SettingKey.COLOR1, SettingKey.COLOR2))
    }
    private fun contentSettings(): List<AssociateStudentItem> {
        return buildSettingItems(listOf(SettingKey.CONTENT1, SettingKey.CONTENT2))
    }
    private fun polishSettings() = buildSettingItems(listOf(SettingKey.POlISH1, SettingKey.POlISH2))
    private fun qrcodeSettings(): List<AssociateStudentItem> {
        return buildSettingItems(listOf(SettingKey.QRCODE1, SettingKey.QRCODE2))
    }
    private fun writingGuidanceSettings(): List<AssociateStudentItem> {
        return buildSettingItems(listOf(SettingKey.WRITING_GUIDANCE_1, SettingKey.WRITING_GUIDANCE_3))
    }
    private fun writingImprovementSettings() = buildSettingItems(
        listOf(
            SettingKey.WRITING_IMPROVEMENT_1, SettingKey.WRITING_IMPROVEMENT_2
        )
    )
    /**
     * Builds one option per key. The option carries the key in its extras under "settings", where
     * `getSettingKey` reads it back, and starts selected when `isSettingSelected` matches its
     * value.
     */
    private fun buildSettingItems(settingsList: List<SettingKey>): List<AssociateStudentItem> {
        return settingsList.map { setting ->
            val title = setting.title
            val isSelected = isSettingSelected(setting)
            AssociateStudentItem(
                text = title,
                isSelected = isSelected,
                extras = Bundle().apply { putSerializable("settings", setting) }
            )
        }
    }
    /**
     * Compares the key's value with the saved value for its feature, or with a fixed default when
     * nothing is saved. For example, with no saved colour, COLOR1 starts selected and COLOR2 does
     * not. Polish defaults to POlISH2.
     */
    private fun isSettingSelected(settings: SettingKey): Boolean {
        return when (settings.feature) {
            EditFeature.COLOR -> (GradeSettings.getSavedColor() ?: SettingKey.COLOR1.value) == settings.value
            EditFeature.SETTING -> (GradeSettings.getSavedSetting() ?: SettingKey.SETTING1.value) == settings.value
            EditFeature.CONTENT -> (GradeSettings.getSavedContent() ?: SettingKey.CONTENT1.value) == settings.value
            EditFeature.QRCODE -> (GradeSettings.getSavedQrcode() ?: SettingKey.QRCODE1.value) == settings.value
            EditFeature.WRITING_GUIDANCE -> (GradeSettings.getSavedWritingGuidance() ?: SettingKey.WRITING_GUIDANCE_1.value) == settings.value
            EditFeature.POLISH -> (GradeSettings.getSavedPolish() ?: SettingKey.POlISH2.value) == settings.value
            // Writing improvement keeps only a boolean, so the saved flag picks option 1 when true
            // and option 2 when false.
            EditFeature.WRITING_IMPROVEMENT -> {
                val defaultValue = if (GradeSettings.isWritingImprovementUseCommon()) {
                    SettingKey.WRITING_IMPROVEMENT_1.value
                } else {
                    SettingKey.WRITING_IMPROVEMENT_2.value
                }
                defaultValue == settings.value
            }
        }
    }
    /**
     * Must run before `buildItems` and `buildSettings`, because every flag they use is set here.
     * Missing boolean keys fall back to false, except `showRatingStar`, which defaults to true.
     */
    private fun readArguments() {
        isHomework = arguments?.getBoolean("isHomework", false) ?: false
        isTeacher = AppContainer.isTeacher()
        correctId = arguments?.getLong("correctId")
        homeworkId = arguments?.getString("homeworkId")
        isRevisedArrange = arguments?.getBoolean("is_revised_arrange") ?: false
        resultDisplayType = arguments?.getSerializable("result_display_type") as? CorrectionFocus
        showPolish = arguments?.getBoolean("is_show_polish", false) ?: false
        useWritingImprovement = arguments?.getBoolean("abtest_use_writing_improvement", false) ?: false
        showRatingStar = arguments?.getBoolean("is_rating_star_visible", true) ?: true
    }

    /**
     * Reads the ids again from the arguments each time, so a log entry made before `readArguments`
     * still carries them.
     */
    private fun EventLogger.withCommonParams(): EventLogger {
        return this
            .put("chatId", arguments?.getLong("correctId"))
            .put("homeworkId", arguments?.getString("homeworkId"))
    }

    /**
     * Dismisses only while the fragment is attached and the activity is neither finishing nor
     * destroyed. A dismissal that allows state loss still works after the state has been saved.
     */
    private fun dismissIfAdded() {
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Options get a fixed height of 44dp. Titles and any other item wrap their content. Only the
     * offsets differ by position.
     */
    private fun applyItemOffset(view: View, rect: Rect, position: Int, item: Any?, adapter: BaseItemAdapter, layoutManager: GridLayoutManager) {
        // 获取原生的 LayoutParams
        val lp = view.layoutParams

        when (item) {
            is AssociateStudentItem -> {
                lp.height = 44.dpToPx(view.context)
                // Counts the options of the same class directly before this one, which gives its
                // index within the run. With two spans, index 0 is the first row, first column;
                // index 1 is the first row, second column; index 2 starts the second row.
                val repeatedCount = countPrecedingItems(position, item.javaClass, adapter)
                val spanCount = layoutManager.spanCount
                // 是否位于第一行
                val isExistBefore = repeatedCount < spanCount

                // 是否不在行首
                val isExistLeftAndRight = repeatedCount % spanCount != 0

                // Example: index 3 is not in the first row, so it gets 8dp on top, and 3 % 2 = 1
                // puts it in the second column, so it gets 9dp on the left. Index 2 gets 8dp on
                // top and no left gap.
                rect.set(
                    /* left = */ (if (isExistLeftAndRight) 9 else 0).dpToPx(requireContext()),
                    /* top = */ (if (isExistBefore) 0 else 8).dpToPx(requireContext()),
                    /* right = */ 0,
                    /* bottom = */ 0
                )
            }

            is SectionTitleItem -> {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The first item in the list gets no top gap. Every later title gets 16dp above
                // it, and every title gets 12dp below it.
                rect.set(
                    /* left = */ 0,
                    /* top = */ (if (position == 0) 0 else 16).dpToPx(requireContext()),
                    /* right = */ 0,
                    /* bottom = */ 12.dpToPx(requireContext())
                )
            }

            else -> {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rect.set(0, 0, 0, 0)
            }
        }

        // 应用更新后的 LayoutParams
        view.layoutParams = lp
    }
    /**
     * Walks backwards until it reaches an item of another class or the start of the list.
     * Subclasses count as another class, because it compares the exact class.
     */
    private fun countPrecedingItems(position: Int, itemClazz: Class<*>, adapter: BaseItemAdapter): Int {
        var count = 0
        for (i in position - 1 downTo 0) {
            val item = adapter.items.getOrNull(i) ?: break
            if (item.javaClass == itemClazz) {
                count += 1
            } else {
                break
            }
        }
        return count
    }

    /**
     * Collects the selected option for each feature. If several are selected, the last one in list
     * order wins. A feature with no selected option keeps its starting value: "" for colour, null
     * for contents, settings, guidance and improvement, and the second option for QR code and
     * polish.
     */
    private fun buildSettings(items: List<CheckableItem>): SettingsSnapshot {
        var colors = ""
        var contents: String? = null
        var settings: String? = null
        var qrcode = SettingKey.QRCODE2.value
        var writingGuidance: String? = null
        var polish = SettingKey.POlISH2.value
        var writingImprovement: String? = null
        for (item in items) {
            // Options whose extras lack a `SettingKey` are skipped.
            if (item is AssociateStudentItem && item.isSelected) {
                val settingKey = getSettingKey(item) ?: continue
                when (settingKey.feature) {
                    EditFeature.COLOR -> {
                        colors = settingKey.value
                    }
                    EditFeature.SETTING -> {
                        settings = settingKey.value
                    }
                    EditFeature.CONTENT -> {
                        contents = settingKey.value
                    }
                    EditFeature.QRCODE -> {
                        // For non-teachers the QR code value is always the second option, whatever
                        // was selected.
                        qrcode = if (isTeacher) {
                            settingKey.value
                        } else {
                            // 非老师端使用默认选项
                            SettingKey.QRCODE2.value
                        }
                    }
                    EditFeature.WRITING_GUIDANCE -> {
                        writingGuidance = settingKey.value
                    }
                    EditFeature.POLISH -> {
                        polish = settingKey.value
                    }
                    EditFeature.WRITING_IMPROVEMENT -> {
                        writingImprovement = settingKey.value
                    }
                    else -> {}
                }
            }
        }

        // 非专注模式且老师改版时使用写作指导的系数，否则使用基础报告的系数
        val isWritingGuidance = if (isNotFocusMode() && isRevisedArrange) writingGuidance else contents
        // The guidance value replaces contents only outside focus mode with the revised
        // arrangement, which matches the section `buildItems` showed. Both improvement fields stay
        // null unless the improvement test is on, in which case "use strategy" is always true.
        val writeImprovementUseCommon: Boolean? = if (useWritingImprovement) {
            writingImprovement == SettingKey.WRITING_IMPROVEMENT_1.value
        } else {
            null
        }
        val writeImprovementUseStrategy: Boolean? = if (useWritingImprovement) {
            true
        } else {
            null
        }
        // The last field is null when the rating star is shown and false when it is hidden. A
        // missing homework id becomes an empty string.
        return SettingsSnapshot(
            colors,
            isWritingGuidance,
            settings,
            isQrcodeSetting(qrcode),
            homeworkId.orEmpty(),
            isPolishSetting(polish),
            writeImprovementUseCommon,
            writeImprovementUseStrategy,
            if (showRatingStar) null else false
        )
    }
    /**
     * Returns null when the option has no extras, or when the entry under "settings" is missing or
     * not a `SettingKey`.
     */
    private fun getSettingKey(item: AssociateStudentItem): SettingKey? {
        val extras = item.extras ?: return null
        // API 33 added the typed `getSerializable`. Older versions use the untyped call and a safe
        // cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getSerializable("settings", SettingKey::class.java)
        } else {
            extras.getSerializable("settings") as? SettingKey
        }
    }
    /**
     * Single choice within a group. Tapping the selected option does nothing. Otherwise every
     * option in the group is redrawn, with only the tapped one selected, and then the choice is
     * saved.
     */
    private fun selectItem(adapter: BaseItemAdapter, position: Int) {
        val targetItem = adapter.items.getOrNull(position) as? AssociateStudentItem ?: return

        // 如果当前子项已经被选中，直接返回，不需要重新设置
        if (targetItem.isSelected) return

        // 查找当前子项所在分组第一个子项以及最后一个子项的 position
        val start = findSectionStart(adapter, position)
        // The group runs backwards to the nearest non-option and forwards to the next title. The
        // loop stops at the first non-option it meets, so items after it are left unchanged.
        val end = findSectionEnd(adapter, position)

        // 遍历分组内的所有 AssociateStudentItem 并设置它们的选中状态
        for (i in start..end) {
            val item = adapter.items[i] as? AssociateStudentItem ?: return
            item.isSelected = i == position
            adapter.notifyItemChanged(i)
        }

        // 持久化当前选中的独立配置
        saveSetting(targetItem)
    }
    /**
     * Saves the choice for the next time the dialog opens, where `isSettingSelected` reads it. QR
     * code choices are not saved, so they start from QRCODE1 again each time.
     */
    private fun saveSetting(targetItem: AssociateStudentItem) {
        val setting = getSettingKey(targetItem) ?: return
        val value = setting.value
        when (setting.feature) {
            EditFeature.COLOR -> { GradeSettings.saveColor(value) }
            EditFeature.CONTENT -> { GradeSettings.saveContent(value) }
            EditFeature.POLISH -> { GradeSettings.savePolish(value) }
            EditFeature.QRCODE -> { }
            EditFeature.SETTING -> { GradeSettings.saveSetting(value) }
            // Stores a boolean that is true only for option 1, matching how `isSettingSelected`
            // reads it back.
            EditFeature.WRITING_IMPROVEMENT -> {
                GradeSettings.saveWritingImprovementUseCommon(value == SettingKey.WRITING_IMPROVEMENT_1.value)
            }
            else -> {}
        }
    }

    /**
     * Builds the colour section title from the label plus one trailing space. The icon and the
     * click target both cover only that space character.
     */
    private fun createDownloadHelperItem(): SectionTitleItem {
        val text = SpannableStringBuilder().apply {
            append(getString(R.string.metis_thoth_bottom_sheet_dialog_colors))
            append(" ")
            // The space is the last character, so the span covers [length - 1, length).
            val start = length - 1
            val end = length
            this.setSpan(
                /* span = */ CenteredImageSpan(
                    requireContext(),
                    R.drawable.metis_thoth_correct_detail_download_pop_helper,
                    4.dpToPx(requireContext())
                ),
                /* start = */ start,
                /* end = */ end,
                /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Tapping the icon shows a help toast on the activity. It does nothing when the
            // fragment is detached.
            this.setSpan(
                /* span = */ object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.showToast(getString(R.string.metis_thoth_bottom_sheet_dialog_download_helper))
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        super.updateDrawState(paint)
                        // Keeps the usual link colour from the superclass but removes the
                        // underline under the icon.
                        paint.isUnderlineText = false
                    }
                },
                /* start = */ start,
                /* end = */ end,
                /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // `setClickableSpan(true)` is set on the title item, next to its clickable-span text.
        return SectionTitleItem(text)
            .apply { setClickableSpan(true) }
    }
    /**
     * Sends nothing when there are no arguments. Report type, colour and content levels are mapped
     * by `parseLevel`, each writing type becomes a 1/0 count, and source and polish are sent as 1
     * for yes and 2 for no.
     */
    private fun reportDownloadEvent(rv: SettingsSnapshot) {
        arguments?.also { args ->
            val pdfSettings = parseLevel(rv.setting)
            val colorSettings = parseLevel(rv.color)
            val contentSettings = parseLevel(rv.content)
            val writingType = args.getSerializable("writing_type") as? WritingTypeNew
            val isUnitComposition = args.getSerializable("is_unit_composition") as? Boolean
            // Example: `SENIOR_NARRATIVE` gives narrativeCount 1 and every other count 0. A null
            // or unknown type gives 0 for all of them.
            val narrativeCount = if (writingType in listOf(WritingTypeNew.NARRATIVE, WritingTypeNew.SENIOR_NARRATIVE)) 1 else 0
            val argumentcount = if (writingType in listOf(WritingTypeNew.ARGUMENTATIVE, WritingTypeNew.SENIOR_ARGUMENTATIVE)) 1 else 0
            val unitCompositionCount = if (isUnitComposition == true) 1 else 0
            val elementaryNarrativeCount = if (writingType == WritingTypeNew.ELEMENTARY_NARRATIVE) 1 else 0
            val specialTypeCount = if (writingType == WritingTypeNew.SPECIAL) 1 else 0
            val frogLogger = FrogLoggerProvider.createLogger()
            mapOf(
                "downloadconfig" to pdfSettings,
                "narrativeCount" to narrativeCount,
                "argumentativeCount" to argumentcount,
                "unitCompositionCount" to unitCompositionCount,
                "elementaryNarrativeCount" to elementaryNarrativeCount,
                "specialTypeCount" to specialTypeCount,
                "downloadColor" to colorSettings,
                "downloadStage" to contentSettings,
                "downloadSource" to if (isHomework) 1 else 2,
                "downloadPolish" to if (rv.includePolish) 1 else 2,
            ).forEach {
                frogLogger.putParam(it.key, it.value)
            }
            // The user id goes under "teacherID" or "studentid" depending on
            // `AppContainer.isTeacher()`, with an empty string when there is no profile. The event
            // path depends on the `isTeacher` flag.
            frogLogger
                .putParam(if (AppContainer.isTeacher()) "teacherID" else "studentid", ClassDataRepository.getUserProfile().value?.muid.orEmpty())
                .withValues(if (isTeacher) "/click/AIComposition/ConfirmDownloadStudentReport" else "/click/Essaycorrection/ConfirmDownloadStudentReport")
        }
    }
    /**
     * Does nothing when there is no snapshot. Homework reports need the homework id parsed as an
     * `Int`; other reports need `correctId`.
     */
    private fun startDownload(homeworkIdInt: Int?, settings: SettingsSnapshot?, correctId: Long?) {
        settings ?: return
        // Taken while the fragment is still attached, because the confirm handler dismisses the
        // dialog right after calling this.
        var activityRef: FragmentActivity? = requireActivity()

        // Launched in the activity's scope, so the download keeps running after the dialog closes
        // and is cancelled when the activity is destroyed.
        downloadJob = requireActivity().lifecycleScope.launch {
            flow {
                api.withCommonParams()
                    .put("/event/DownloadBottomSheetDialog/", "start request1")
                    .log("/event/DownloadBottomSheetDialog/network")
                // First request: generates a report for the chosen settings and emits an outcome
                // whose `code` the second request uses.
                val reportCode = if (isHomework) {
                    // With a missing id the flow ends without emitting. The second stage never
                    // runs, but the loading dialog is still shown and then dismissed.
                    val id = homeworkIdInt ?: return@flow
                    CorrectCompositionApi.generateStudentReport(id, settings)
                } else {
                    val id = correctId ?: return@flow
                    CorrectCompositionApi.generateReportByCorrectId(id, settings)
                }
                emit(reportCode)
            }
                .flatMapConcat { outcome ->
                    flow {
                        // Second request: fetches the report URL for the code. Only this inner
                        // flow is wrapped in `retryWithDelay`, not the generation step.
                        api.withCommonParams()
                            .put("/event/DownloadBottomSheetDialog/", "request1 code = ${outcome!!.code}")
                            .log("/event/DownloadBottomSheetDialog/network")
                        emit(CorrectCompositionApi.getReportUrl(outcome.code))
                    }
                        .onEach { result ->
                            val pdfUrl = result?.pdfUrl.orEmpty()
                            // The fallback to `activity` is used only when the saved reference is
                            // null. If both are null, this result is skipped.
                            if (activityRef == null) {
                                activityRef = activity ?: return@onEach
                            }

                            // An empty or missing URL is thrown as an error, so it reaches
                            // `retryWithDelay`. If it is not resolved there, it reaches `catch`.
                            if (pdfUrl.isEmpty()) {
                                throw PdfUrlEmptyException()
                            }

                            api.withCommonParams()
                                .put("/event/DownloadBottomSheetDialog/", "downLoad pdf url is:$pdfUrl")
                                .log("/event/DownloadBottomSheetDialog/network")
                            // Opens the PDF URL with `PdfOpener` on the saved activity.
                            PdfOpener().previewFile(activityRef!!, pdfUrl, "pdf", true)
                        }
                        .retryWithDelay(30, DOWNLOAD_TIMEOUT.inWholeMilliseconds)
                }
                .onStart {
                    // Shows the loading dialog before the first request. Pressing back on it
                    // cancels the whole download job.
                    activityRef?.showLoadingDialog(
                        text = getString(R.string.metis_thoth_bottom_sheet_dialog_loading),
                        onBackPressed = {
                            api.withCommonParams()
                                .put("/event/DownloadBottomSheetDialog/", "user cancel")
                                .log("/event/DownloadBottomSheetDialog/network")
                            downloadJob?.cancel()
                        }
                    )
                }
                .catch {
                    // Any error that gets this far is logged and shown as a failure toast. It is
                    // not rethrown, so collection ends normally.
                    api.withCommonParams()
                        .put("/event/DownloadBottomSheetDialog/", "Flow terminated due to:${it.message}")
                        .log("/event/DownloadBottomSheetDialog/network")
                    activityRef?.let { context ->
                        context.showToast(context.getString(R.string.metis_thoth_bottom_sheet_dialog_download_failed))
                    }
                }
                .onCompletion {
                    // Runs on success, on failure and on cancellation, so the loading dialog is
                    // always dismissed.
                    activityRef?.dismissLoadingDialog()
                }
                .collect { }
        }
    }

    /**
     * Polish is on only when the selected value equals POlISH1.
     */
    private fun isPolishSetting(originValue: String?): Boolean {
        return originValue == SettingKey.POlISH1.value
    }
    /**
     * The QR code is included only when the value equals QRCODE1, which for non-teachers is never
     * the case.
     */
    private fun isQrcodeSetting(originValue: String?): Boolean {
        return originValue == SettingKey.QRCODE1.value
    }
    // 辅助函数：根据传入的值返回相应的等级
    private fun parseLevel(str: String?): Int {
        // Example: "3" gives 3 and "2" gives 2, while null, "" or anything else gives 1.
        return when (str) {
            "3" -> 3
            "2" -> 2
            else -> 1 // 默认返回1
        }
    }
    /**
     * Stops just after the nearest item before `position` that is not an option, or at 0.
     */
    private fun findSectionStart(adapter: BaseItemAdapter, position: Int): Int {
        var start = position
        // 向前遍历，找到分组的开始位置
        while (start > 0) {
            // 如果前面的项不是 AssociateStudentItem，说明是标题或其他
            if (adapter.items[start - 1] is SectionTitleItem || adapter.items[start - 1] !is AssociateStudentItem) {
                break
            }
            start--
        }
        return start
    }
    /**
     * Stops just before the next section title, or at the last index. Non-title items that are not
     * options do not end the group here.
     */
    private fun findSectionEnd(adapter: BaseItemAdapter, position: Int): Int {
        var end = position
        // 向后遍历，找到分组的结束位置
        while (end < adapter.items.size - 1) {
            // 如果后面的项是标题，说明是下一个分组
            if (adapter.items[end + 1] is SectionTitleItem) {
                break
            }
            end++
        }
        return end
    }
    /**
     * True for any value other than the two focus values, including null.
     */
    private fun isNotFocusMode(): Boolean {
        return resultDisplayType != CorrectionFocus.FOCUS_DEMAND &&
                resultDisplayType != CorrectionFocus.FOCUS_QUESTION
    }

    /**
     * Derives the dialog height from the screen height in the ratio 550/812, rounded down. For
     * example, 1624 px gives 1624 * 550 / 812 = 1100 px.
     */
    override fun getContentHeight(): Int {
        return requireActivity().windowManager.defaultDisplay.height * 550 / 812
    }
    /**
     * The peek height is the full content height, so the sheet opens fully expanded.
     */
    override fun getPeekHeight(): Int {
        return getContentHeight()
    }

    /**
     * Expects `viewBinding` to have been set by `createContentView`. Arguments are read before the
     * list is built, because `buildItems` depends on those flags.
     */
    override fun init(dialogView: View) {
        api.withCommonParams()
            .put("/event/DownloadBottomSheetDialog/", "start init CorrectDetailDownloadBottomSheetDialog")
            .log("/event/DownloadBottomSheetDialog/init")
        readArguments()
        val adapter = createAdapter()
        val layoutManager = createLayoutManager(adapter)
        val decoration = createItemDecoration(adapter, layoutManager)

        with(viewBinding) {
            unitInputContainer.apply {
                recyclerView.apply recyclerView@{
                    this@recyclerView.adapter = adapter
                    this@recyclerView.layoutManager = layoutManager
                    addItemDecoration(decoration)
                    // With no item animator, the `notifyItemChanged` calls in `selectItem` redraw
                    // options without change animations.
                    itemAnimator = null
                }
                operationLayout.btnSkip.apply {
                    text = getString(R.string.metis_thoth_bottom_sheet_dialog_cancel)
                    DownloadDialogHooks.setOnSafeClickListener(this) {
                        dismissIfAdded()
                    }
                }
                operationLayout.btnConfirm.apply {
                    text = getString(R.string.metis_thoth_bottom_sheet_dialog_download)
                    isEnabled = true
                    // Confirm builds the settings from the current items, logs the event, starts
                    // the download and then closes the dialog. The download goes on without the
                    // dialog.
                    DownloadDialogHooks.setOnSafeClickListener(this) {
                        val settingsSnapshot = buildSettings(adapter.items)
                        reportDownloadEvent(settingsSnapshot)
                        // A homework id that is not a whole number becomes null, so the homework
                        // path emits nothing.
                        startDownload(homeworkId?.toIntOrNull(), settingsSnapshot, correctId)
                        dismissIfAdded()
                    }
                }
            }
        }

        // The items are set only after the adapter, layout manager and decoration are in place.
        // The full refresh redraws the whole list.
        adapter.setItems(buildItems())
        adapter.notifyDataSetChanged()
    }

    /**
     * Dialog creation goes through `DownloadDialogHooks`, which receives the fragment.
     * `callSuperOnCreateDialog` exposes the superclass version.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DownloadDialogHooks.createDialogTracked(this, savedInstanceState)
    }

    /**
     * Dismissal goes through `DownloadDialogHooks`. `callSuperOnDismiss` gives access to the
     * superclass handling.
     */
    override fun onDismiss(di: DialogInterface) {
        DownloadDialogHooks.onDialogDismissed(this, di)
    }

    // 调用父类的 onCreateDialog 实现
    fun callSuperOnCreateDialog(bundle: Bundle?): Dialog {
        // Gives `DownloadDialogHooks` a way to reach the superclass dialog creation, which the
        // override above replaces.
        return super.onCreateDialog(bundle)
    }

    // 调用父类的 onDismiss 实现
    fun callSuperOnDismiss(di: DialogInterface) {
        // Runs the superclass dismiss handling, which the `onDismiss` override above does not call
        // itself.
        super.onDismiss(di)
    }

    /**
     * Inflates and stores the binding that `init` reads. Its root view becomes the sheet content.
     */
    override fun createContentView(dialog: BottomSheetDialog): View {
        viewBinding = MetisThothCorrectDetailDownloadDialogBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
