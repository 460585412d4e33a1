/*
 * Holds a page model that is replaced with a modified copy on each field change, together with the
 * attached view and field presenters. A change first rewrites the stored results, then uses the
 * other fields' rules to reset and hide the fields they target. Subclasses call attachView and
 * addFieldPresenter before showPage, which shows the fields and runs the same hiding pass. A
 * JSONException while showing is logged and passed to the optional error callback.
 */
package form.page.presenter

import android.util.Log
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ubform.sdk.page.model.PageModel
import com.usabilla.sdk.ubform.sdk.rule.RulePageModel
import error.ErrorCallback
import field.FieldPresenter
import model.PageType
import org.json.JSONException
import page.PagePresenter
import page.PageView
import ui.FieldViewHelper

abstract class BasePagePresenter(pageModel: PageModel, themeConfig: UbInternalTheme) :
    PagePresenter {

    private var view: PageView? = null
    private var pageModel: PageModel = pageModel
    private val themeConfig: UbInternalTheme = themeConfig
    private var errorCallback: ErrorCallback? = null

    private val fieldPresenters: MutableList<FieldPresenter<*, *>> = mutableListOf()

    /**
     * Both branches check whether the values and rule.b() share at least one entry, so an empty
     * values list never matches; values ["x"] against ["x","y"] gives true.
     */
    private fun ruleMatches(rule: RulePageModel, values: List<String>): Boolean = when {
        values.size > 1 -> anyValueMatches(rule, values)
        else -> rule.b().any { values.contains(it) }
    }

    private fun updateFieldValue(fieldId: String, fieldValue: List<String>) {
        // An empty list removes the key instead of storing an empty entry, so a cleared field
        // leaves no result behind.
        pageModel = if (fieldValue.isEmpty()) {
            pageModel.copy(results = pageModel.g().filterKeys { it != fieldId })
        } else {
            val newResults = pageModel.g().toMutableMap().apply {
                this[fieldId] = fieldValue
            }
            pageModel.copy(results = newResults.toMap())
        }
    }

    // Resets and hides the fields targeted by rules of fields other than the one that changed
    private fun refreshDependentFields(fieldIdTriggeringChanges: String) {
        // The comparison ignores case, so "Q1" and "q1" count as the same triggering field.
        fieldPresenters.filter { it.fieldModel.d().equals(fieldIdTriggeringChanges, true).not() }
            .flatMap { it.getRulesToApply(getFieldValues(), pageModel.e()) }
            .forEach { rule ->
                fieldPresenters.filter { it.fieldModel.e() != null && it.fieldModel.e().a() == rule.a() }
                    .forEach { fieldPresenter ->
                        val fieldView = fieldPresenter.fieldView ?: return@forEach
                        fieldView.c()
                        fieldPresenter.fieldModel.l()
                        FieldViewHelper.setVisible(fieldView, false)
                    }
            }
    }

    private fun anyValueMatches(rule: RulePageModel, fieldValues: List<String>) =
        fieldValues.any { rule.b().contains(it) }

    /**
     * Returns the first rule in pageModel.i() order whose a() equals a key of g() with matching
     * values, or null if none does.
     */
    protected fun findMatchingRule(): RulePageModel? = pageModel.i().find { rule ->
        pageModel.g().any { (fieldId, fieldValues) ->
            rule.a() == fieldId && ruleMatches(rule, fieldValues)
        }
    }

    override fun onFieldChanged(fieldId: String, fieldValues: List<String>) {
        // The results are updated first so that the rules in the refresh are evaluated against the
        // new values.
        updateFieldValue(fieldId, fieldValues)
        refreshDependentFields(fieldId)
    }

    // unbind the view and any fieldPresenters
    override fun detachView() {
        view = null
        // After detaching, presenters must be added again before the page is shown.
        fieldPresenters.clear()
    }

    // Values of the first two field models go to the view's title and description
    protected fun applyFieldModels(models: List<FieldModel<*>>?) {
        models?.getOrNull(0)?.c()?.let { getView()?.showTitle(it.toString(), getThemeConfig()) }
        models?.getOrNull(1)?.c()?.let { getView()?.showDescription(it.toString(), getThemeConfig()) }
    }

    protected fun showPage() {
        try {
            view?.showFields(pageModel.f(), pageModel.l() == PageType.BANNER.type)
            // The empty id excludes only presenters whose d() is empty, so nearly every rule is
            // applied when the page is first shown.
            refreshDependentFields("")
        } catch (e: JSONException) {
            Log.w("Campaign banner", Log.getStackTraceString(e))
            // If no callback is set, the error is only logged.
            errorCallback?.onError()
        }
    }

    protected fun getView(): PageView? = view

    protected fun getThemeConfig(): UbInternalTheme = themeConfig

    protected fun setErrorCallback(errorCallback: ErrorCallback?) {
        this.errorCallback = errorCallback
    }

    open fun attachView(view: PageView) {
        this.view = view
    }

    override fun getFieldValues() = pageModel.g()
    override fun getFieldRules() = pageModel.e()

    open fun addFieldPresenter(fieldPresenter: FieldPresenter<*, *>) {
        fieldPresenters.add(fieldPresenter)
    }

    protected fun getFieldPresenters() = fieldPresenters

    protected fun getErrorCallback() = errorCallback

    protected fun getPageModel() = pageModel
}
