/*
 * Picks the participant controller for a FlowStrategy, first stripping every item decoration from
 * the RecyclerView so dividers from a previous style don't remain.
 */
package unnamed

import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

fun FlowStrategy.createStrategy(
    rv: ParticipantRecyclerView
): DoneCallback {
    // 清除所有分割线
    while (rv.itemDecorationCount > 0) {
        // Always removes index 0, since the remaining decorations shift down after each removal.
        rv.removeItemDecorationAt(0)
    }
    // ListStyle and DefaultStyle controllers take only the view; the other styles also receive the
    // strategy's config.
    return when (this) {
        is FlowStrategy.ListStyle -> ParticipantListController(rv)
        is FlowStrategy.PresenterStyle -> {
            ParticipantPresenter(
                rv,
                config
            )
        }

        is FlowStrategy.SecondPresenterStyle -> {
            ParticipantPresenter2(
                rv,
                config
            )
        }

        is FlowStrategy.ThirdPresenterStyle -> {
            ParticipantPresenter3(
                rv,
                config
            )
        }

        is FlowStrategy.BinderStyle -> {
            RecyclerParticipantBinder(rv, config)
        }

        FlowStrategy.DefaultStyle -> {
            ParticipantRolePresenter(rv)
        }
    }
}
