/*
 * One shared text state item showing the loading text.
 */
package unnamed

object LoadingItem: TextStateData("加载中...")
