package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvotia.backend.StubServer
import com.zenvotia.supplier.http.HttpUtils
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start: Robolectric hosts the app. It starts the backend stand-in of stubs/backend on this machine,
 * points the app at it (setting zenvotia.baseUrl), launches the manifest's launcher activity and follows the
 * activities the app starts, showing each screen: its visible texts, and a PNG in target/start/.
 * Where a screen waits for its user (the guide's last page, the policy pop-up, the login form), it
 * does what the user would, with the seeded account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private val out = File("target/start").apply { mkdirs() }
    private var shown = 0

    @Test
    fun start() {
        // Without -Dport the port is 0.
        val server = StubServer().start(Integer.getInteger("port", 0))
        // This must be set before the first activity starts, so the app's first request goes to
        // this server.
        System.setProperty(HttpUtils.BASE_URL_SETTING, server.url())
        println("Backend stand-in: " + server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            // The walk ends at the first screen that neither starts an activity itself nor has a
            // scripted user step.
            while (next != null) {
                val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
                show(activity)
                // An activity the screen starts on its own comes before any scripted step.
                next = shadowOf(activity).nextStartedActivity ?: userStep(activity)
            }
        } finally {
            // The server stops even when an activity throws.
            server.stop()
        }
    }

    /** What the user does where the app waits for them; the intent of the screen it leads to, if any. */
    private fun userStep(a: Activity): Intent? {
        when (a.javaClass.simpleName) {
            "GuideActivity" -> a.findViewById<View>(com.zenvotia.supplier.R.id.guide_layout).performClick()
            "LoginActivity" -> {
                // The policy pop-up may not be showing; then only the form is filled.
                ShadowDialog.getLatestDialog()?.findViewById<View>(com.zenvotia.supplier.R.id.policy_agree)?.performClick()
                a.findViewById<TextView>(com.zenvotia.supplier.R.id.edit_login_account).text = "13800000001"
                a.findViewById<TextView>(com.zenvotia.supplier.R.id.edit_login_pwd).text = "123456"
                println("(logging in as 13800000001)")
                a.findViewById<View>(com.zenvotia.supplier.R.id.iv_login_submit).performClick()
                // This waits for the login answer before the next started activity is read.
                settle()
            }
            else -> return null
        }
        return shadowOf(a).nextStartedActivity
    }

    /** Lets the app's network calls (io threads) come back to the main thread. */
    private fun settle() {
        // It waits a fixed 30 × 50 ms = 1.5 s at most. A slower answer is missed.
        repeat(30) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun show(a: Activity) {
        settle()
        val name = a.javaClass.simpleName
        println("\n== $name")
        // Only dialogs still showing are drawn; each gets its own PNG, marked "-dialog".
        val views = listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        for ((i, root) in views.withIndex()) {
            texts(root).filter { it.isNotBlank() }.forEach { println("   $it") }
            // One counter runs across all screens, e.g. "03-LoginActivity-dialog.png".
            val file = File(out, "%02d-%s%s.png".format(++shown, name, if (i > 0) "-dialog" else ""))
            // createBitmap throws when a side is 0, as it is for a view that was never laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   [${file.path}]")
        }
    }

    private fun texts(v: View): List<String> = when {
        // Hidden or gone views are skipped together with their whole subtree.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
