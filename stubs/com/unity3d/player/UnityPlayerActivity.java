// Stand-in for the Unity engine's game activity. The engine is not rebuilt here: this plain
// Activity only gives PrivacyActivity the game screen it starts by name.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
