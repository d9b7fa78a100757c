/*
 * Holds four list layout id constants with consecutive values. They are blank finals set in the
 * static block, so they are not compile-time constants.
 */
package unnamed;

/**
 * Application resources id constants
 * 
 */
public final class MetisListIds {
   public static final int metis_list_ios_style_list_item_wrapper;
   public static final int metis_list_pull_to_refresh_header;
   public static final int metis_list_view_recyclerview;
   public static final int metis_list_view_result_list_loadmore;

   static {
      metis_list_ios_style_list_item_wrapper = 2131493090;
      metis_list_pull_to_refresh_header = 2131493091;
      metis_list_view_recyclerview = 2131493092;
      metis_list_view_result_list_loadmore = 2131493093;
   }
}
