package unnamed

/** One page photo of the student's essay in the review list. */
data class ArticleImageData(val articleImageUrl: String) : CheckableItem()
