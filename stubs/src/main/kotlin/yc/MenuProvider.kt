// Stand-in for an obfuscated interface of the Usabilla SDK's screenshot annotation editor (the
// Usabilla SDK is not served here): a page that has a menu of tool options.
package yc

interface MenuProvider {
    val menu: Menu<*>
}
