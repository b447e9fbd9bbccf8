// Stand-in for androidx.appcompat (not served): the app's activities extend it.
package androidx.appcompat.app

import androidx.activity.ComponentActivity

open class AppCompatActivity : ComponentActivity()
