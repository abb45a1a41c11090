// Stand-in for the Iterate SDK's survey presenter (obfuscated surveys.SurveyDisplay): adds the survey screen, given its survey and payload.
package surveys

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldalio.iterate.model.Survey
import M5.SurveyFragment

object SurveyDisplay {
    @JvmStatic
    fun show(survey: Survey, payload: Any?, fragmentManager: FragmentManager) {
        val fragment = SurveyFragment()
        fragment.arguments = Bundle().apply { putParcelable("survey", survey); putString("payload", payload?.toString()) }
        fragmentManager.beginTransaction().add(fragment, "survey").commit()
    }
}
