/*
 * Tracks which CDN is in use, moving from main to the first backup, then to the second backup,
 * then back to main on each switchToNextCdn call.
 */
package unnamed

class CdnSwitcher {
  var cdnIndex = CdnSource.MAIN_CDN.value
  var switched = false
  var elapsedMillis = 0L

  fun switchToNextCdn() {
    cdnIndex =
      if (cdnIndex == CdnSource.MAIN_CDN.value) CdnSource.BACKUP_1.value
      else if (cdnIndex == CdnSource.BACKUP_1.value) CdnSource.BACKUP_2.value
      else if (cdnIndex == CdnSource.BACKUP_2.value) {
        switched = false
        CdnSource.MAIN_CDN.value
      } else
        cdnIndex
  }

  fun reset() {
    cdnIndex = CdnSource.MAIN_CDN.value
    switched = false
  }
}
