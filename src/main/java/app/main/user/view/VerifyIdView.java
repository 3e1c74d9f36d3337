package app.main.user.view;

import com.dalsalor.zero.base.OnError;

/**
 * Real-name verification screen: told when a first verification or a change succeeded, and given
 * the error text otherwise.
 */
public interface VerifyIdView extends OnError<String> {

    void verifySucc();

    void setNewSucc();
}
