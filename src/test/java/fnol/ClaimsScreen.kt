package fnol

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import standin.StandIn

/** The claims screen (compose) worked through its semantics. */
private fun composeRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
    return null
}

private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

fun InsuranceClaimsActivity.node(text: String): SemanticsNode? =
    nodes(composeRoot(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }

/** Clicks the text's node or the nearest clickable around it (the button in the card that shows the text). */
fun InsuranceClaimsActivity.click(text: String) {
    StandIn.idleUntil { node(text) != null }
    var n: SemanticsNode? = node(text)
    while (n != null && nodes(n).none { it.config.getOrNull(SemanticsActions.OnClick) != null }) n = n.parent
    nodes(n!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
}
