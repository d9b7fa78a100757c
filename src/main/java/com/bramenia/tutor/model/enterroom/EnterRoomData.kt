/*
 * Groups one episode's entry data with a list of further episodes.
 */
package com.bramenia.tutor.model.enterroom

data class EnterRoomData(
        val episode: KeypathEpisode,
        val nextEpisodes: List<KeypathEpisode>
)
