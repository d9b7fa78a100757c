/*
 * Values run from 0 to 10 in declaration order, so each value equals its constant's ordinal.
 */
package unnamed

/**
 * Kind of a room page (IPage.pageType); value is the page type number carried in section and page
 * state data.
 */
enum class PageContentType(val value: Int) {
    UNKNOWN(0), WHITE_BOARD(1), PHOTO(2), PDF(3), AUDIO_PDF(4), VIDEO_PDF(5), PPT(6), WEB_APP(7), WEB_APP_ORAL(8),
    PLOT_PAGE(9), TASK_PAGE(10)
}
