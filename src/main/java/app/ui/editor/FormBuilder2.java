/*
 * withName and withEnabled return a FormBuilder2 so calls can chain, while drop takes nothing and
 * returns nothing.
 */
package app.ui.editor;

public interface FormBuilder2 {
    void drop();
    FormBuilder2 withName(String str);

    FormBuilder2 withEnabled(boolean b);
}
