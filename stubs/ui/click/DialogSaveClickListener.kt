// Stand-in for the Iterate SDK's survey prompt dialog (obfuscated ui.click.DialogSaveClickListener): the launcher it shows the survey through.
package ui.click

import androidx.fragment.app.DialogFragment

open class DialogSaveClickListener : DialogFragment() {
    @JvmField var shouldLoadFromHandle = false
    @JvmField var surveyLauncher: SurveyLauncher? = null

    class SurveyLauncher(@JvmField val payload: Any?, @JvmField val fragmentManager: Any?)
}
