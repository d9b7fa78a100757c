/*
 * Opens the participant search and participant selection screens for a result. Each method builds
 * an explicit Intent with its extras and hands it to ActivityStarter or to a RouterContext.
 * startSelectRelations wraps a relation list into a ParticipantConfig and calls
 * startSelectParticipant, which in turn goes through startForResult.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bramenia.android.metis.participant.ParticipantConfig
import com.bramenia.android.metis.participant.ParticipantMemberShip
import com.bramenia.android.metis.participant.ParticipantRelation
import com.bramenia.android.metis.participant.ParticipantSearchActivity
import com.bramenia.android.metis.participant.SelectParticipantActivity

public object ParticipantRouter {

    @JvmStatic
    fun startForResult(routerContext: RouterContext, intent: Intent?, requestCode: Int) {
        // Throws NullPointerException for a null intent before anything is started.
        intent!!
        // A context that is also an Activity is started through ActivityStarter; any other
        // RouterContext starts the activity itself.
        if (routerContext is Activity) {
            ActivityStarter.startForResult(routerContext, intent, requestCode)
        } else {
            routerContext.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Every start method here defaults to request code 2000, so callers that must tell results
     * apart pass their own code.
     */
    fun startSearch(activity: Activity, participantData: ParticipantMemberShip, bundle: Bundle? = null, requestCode: Int = 2000) {
        val intent = Intent(activity, ParticipantSearchActivity::class.java)
        intent.putExtra("PARTICIPANT_DATA", participantData)
        // bundle is forwarded as the launch options and may be null.
        ActivityStarter.startForResultWithOptions(activity, intent, requestCode, bundle)
    }

    fun startSelectParticipant(activity: Activity, participantConfig: ParticipantConfig, classIds: kotlin.collections.HashMap<Long, Int> = HashMap(), selectMode: SelectParticipantActivity.SelectMode = SelectParticipantActivity.SelectMode.Member, requestCode: Int = 2000) {
        // The activity is wrapped in ActivityRouterContext so the start goes through the shared
        // startForResult path.
        val routerContext = ActivityRouterContext(activity)
        val intent = Intent(activity, SelectParticipantActivity::class.java)
        intent.putExtra("PARTICIPANT_CONFIG", participantConfig)
        // classIds is stored as a Serializable HashMap; the default is an empty map.
        intent.putExtra("PARTICIPANT_CLASS_ID", classIds)
        intent.putExtra("SELECT_MODE", selectMode)
        startForResult(routerContext, intent, requestCode)
        // ActivityTransitions is notified only after the start request has been issued.
        ActivityTransitions.onStartActivity(activity)
    }

    /**
     * 根据[participantRelations]、[selectMode]参数进行成员选中的路由
     */
    fun startSelectRelations(activity: Activity, participantRelations: kotlin.collections.List<ParticipantRelation> = emptyList(), classIds: kotlin.collections.HashMap<Long, Int> = HashMap(), selectMode: SelectParticipantActivity.SelectMode = SelectParticipantActivity.SelectMode.Member, requestCode: Int = 2000) {
        // Example: with only the activity given, this uses an empty relation list, an empty class
        // map, Member mode and request code 2000.
        startSelectParticipant(activity, ParticipantConfig(participantRelations), classIds, selectMode, requestCode)
    }
}
