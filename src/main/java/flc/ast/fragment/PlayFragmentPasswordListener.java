/*
 * Carries the fragment and the mode flag as public fields so that a subclass can read them when
 * the password dialog reports back. The interface's methods are left to subclasses.
 */
package flc.ast.fragment;

import flc.ast.dialog.SetPasswordDialog;

/** What PlayFragment hands SetPasswordDialog; setPassword: save the pattern. */
public abstract class PlayFragmentPasswordListener implements SetPasswordDialog.PasswordResultListener {

    public PlayFragment playFragment;
    public boolean setPassword;

    public PlayFragmentPasswordListener(PlayFragment playFragment, boolean setPassword) {
        this.playFragment = playFragment;
        this.setPassword = setPassword;
    }
}
