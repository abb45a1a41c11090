// Stand-in for the Iterate SDK's survey screen (obfuscated M5.SurveyFragment): a fragment given its survey in the "survey" argument; with no
// survey server none is ever shown.
package M5;

import androidx.fragment.app.Fragment;

public class SurveyFragment extends Fragment {
}
