/*
 * Supplies shared default logic that classifies a composition from its genre list and essay type,
 * so implementers only provide the two properties.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres

interface GenreCompositionHolder {
    /** 作文体裁列表 */
    val genres:List<Genres>?

    /** 作文的整体格式 */
    val compositionType: EssayType?

    /** 是否有小学的体裁，列表中只要有小学的体裁就返回 true */
    fun hasElementaryGenre(): Boolean = genres?.any { it.isElementary() } ?: false

    /** 作文类型，没有时默认为 [EssayType.FULL] */
    fun resolvedCompositionType(): EssayType = compositionType ?: EssayType.FULL

    /** 不是片段、没有小学的体裁且体裁列表不为空 */
    val isGenreOnlyComposition:Boolean get() {
        // Null genres make hasElementaryGenre return false, so the isNullOrEmpty check is what
        // excludes them.
        return !(resolvedCompositionType().isFragment || hasElementaryGenre() || genres.isNullOrEmpty())
    }
}
