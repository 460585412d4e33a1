/*
 * Generic abstract base that adds nothing beyond the IntentParser contract.
 */
package app.permission3

import app.permissions.IntentParser

abstract class PermissionCheckerBase<T> : IntentParser<T>
