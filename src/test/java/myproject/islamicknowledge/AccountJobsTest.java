/*
 * Drives the account screens through Robolectric against the HTTP server that AppTestBase starts
 * once per JVM. The screens covered are sign-up, sign-in, blocked account, forgot password, guest,
 * profile edit, logout and feedback. Each test builds an activity, fills EditTexts through type
 * and clicks buttons. It then checks what the UI did (toasts, the next started activity) and what
 * the server recorded or the local UserDBHelper table holds. Replies arrive off the main thread,
 * so the await helpers idle the looper until they land. Server collections outlive a single test,
 * so checks compare against an earlier count or look records up by a unique value.
 */
package myproject.islamicknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import myproject.islamicknowledge.Database.UserDBHelper;
import myproject.islamicknowledge.Model.UserInfo;
import myproject.islamicknowledge.UI.AccountBlock;
import myproject.islamicknowledge.UI.FeedBack;
import myproject.islamicknowledge.UI.Login;
import myproject.islamicknowledge.UI.MainActivity;
import myproject.islamicknowledge.UI.MyAccount;
import myproject.islamicknowledge.UI.Splash;
import myproject.islamicknowledge.Util.Constants;

public class AccountJobsTest extends AppTestBase {

    /**
     * The cast makes a test fail with ClassCastException if the id resolves to a view that is not
     * an EditText.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * Reads the latest toast straight after the click with no waiting. It only suits checks the
     * screen makes synchronously before sending a request; replies from the server need awaitToast
     * or await.
     */
    private static String toastAfter(View button) {
        button.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Holds the list's own monitor while streaming, the same lock any code synchronizing on it
     * while adding would take. value must be non-null; optString yields an empty string for a
     * missing key, so such records never match.
     */
    private static long count(List<JSONObject> list, String key, String value) {
        synchronized (list) {
            return list.stream().filter(o -> value.equals(o.optString(key))).count();
        }
    }

    /**
     * setup() runs create, start and resume, so findViewById sees the inflated layout.
     */
    private Login login() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /**
     * Returns the Login so the caller can read which activity the click started.
     */
    private Login signIn(String email, String password) {
        Login login = login();
        type(login.findViewById(R.id.edtEmailIN), email);
        type(login.findViewById(R.id.edtPasswordIN), password);
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    @Test
    public void registerCreatesAccountAndReopensLogin() {
        // Validation order traced below: with the phone empty, missing details is reported first.
        // Once the phone is filled, an email without '@' gets the format error. Only the corrected
        // email reaches the server.
        Login login = login();
        login.findViewById(R.id.btnRegister).performClick();
        View signUp = login.findViewById(R.id.btnSignUp);
        type(login.findViewById(R.id.edtName), "New User");
        type(login.findViewById(R.id.edtEmailUP), "jobs.register.example.com");
        type(login.findViewById(R.id.edtPasswordUP), "pw");
        assertEquals("Enter required details.", toastAfter(signUp));
        type(login.findViewById(R.id.edtPhoneNo), "0933333333");
        assertEquals("Please enter correct email.", toastAfter(signUp));
        type(login.findViewById(R.id.edtEmailUP), "jobs.register@example.com");
        signUp.performClick();

        // Registration ends by starting Login again, which awaitStarted polls for because the
        // reply lands on a background thread.
        assertEquals(Login.class.getName(), awaitStarted(login));
        assertEquals("Please log in.", ShadowToast.getTextOfLatestToast().trim());
        // Looked up by email since the server picks the ID; get() throws if no such user was
        // created.
        JSONObject user = server.users.values().stream()
                .filter(u -> u.optString("UEmail").equals("jobs.register@example.com")).findFirst().get();
        assertEquals("New User", user.optString("UName"));
        assertEquals("0933333333", user.optString("UPhoneNo"));

        // Clicking again sends the same details, which the test expects to fail. awaitStarted
        // already consumed the first intent, so null here means nothing new was started.
        signUp.performClick();
        await(() -> "Could not register.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(login));
    }

    @Test
    public void signInStoresUserAndOpensMain() {
        // A wrong password is only known after the server replies, hence awaitToast. The blank
        // email below is rejected locally, so the latest toast can be read at once.
        signIn("user@example.com", "wrong");
        assertEquals("Wrong email or password.", awaitToast());
        Login login = signIn("", "secret");
        assertEquals("Enter required details.", ShadowToast.getTextOfLatestToast());

        login = signIn("user@example.com", "secret");
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        // The row written on sign-in carries the server's ID for this account, "1", and the
        // entered email.
        UserInfo stored = new UserDBHelper(context).retrieveUserInfo();
        assertEquals("1", stored.getUserID());
        assertEquals("user@example.com", stored.getEmail());
    }

    @Test
    public void blockedAccountOpensAccountBlock() {
        // The blocked account is stored with status "0". A fresh Splash reads that stored status
        // and routes to AccountBlock without signing in again.
        assertEquals(AccountBlock.class.getName(), awaitStarted(signIn("blocked@example.com", "secret")));
        assertEquals("0", new UserDBHelper(context).retrieveUserInfo().getAccStatus());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(AccountBlock.class.getName(), awaitStarted(splash));
    }

    @Test
    public void forgotPasswordReachesServer() {
        Login login = login();
        // The dialog's request button first rejects an empty email locally.
        login.findViewById(R.id.btnForgotPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View request = dialog.findViewById(R.id.btnRequest);
        assertEquals("Please enter registered email.", toastAfter(request));

        // Requests from earlier tests stay on the shared server, so only growth past this count
        // proves a new one arrived.
        long before = count(server.passwordRequests, "uEmail", "user@example.com");
        type(dialog.findViewById(R.id.edtFPEmail), "user@example.com");
        request.performClick();
        await(() -> count(server.passwordRequests, "uEmail", "user@example.com") > before);
        assertEquals("Please check your email for password.", awaitToast());
    }

    @Test
    public void guestOpensMainActivityWithoutStoredUser() {
        // No user is stored, so the navigation header greeting has nothing appended to it.
        Login login = login();
        login.findViewById(R.id.btnGuest).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Welcome,", ((TextView) header.findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void returningUserOpensMainWhichUpdatesFcmId() {
        // With user 1 stored, Splash opens MainActivity. Creating MainActivity then registers an
        // FCM ID and reports Constants.APP_VERSION, both checked on the server's copy of user 1.
        storeUser();
        long before = count(server.fcmRegistrations, "userID", "1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(splash));
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> count(server.fcmRegistrations, "userID", "1") > before);
        assertEquals(Constants.APP_VERSION, server.users.get("1").optString("UAppVersion"));
    }

    @Test
    public void myAccountEditsProfileAndLogsOut() {
        storeUser();
        // The screen fills its fields from the row storeUser inserted.
        MyAccount account = Robolectric.buildActivity(MyAccount.class).setup().get();
        assertEquals("Sample User", ((TextView) account.findViewById(R.id.txtName)).getText().toString());
        assertEquals("user@example.com", ((TextView) account.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals("0911111111", ((TextView) account.findViewById(R.id.txtPhoneNo)).getText().toString());
        assertEquals("Coming soon.", toastAfter(account.findViewById(R.id.btnChangePassword)));

        account.findViewById(R.id.btnEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Despite its id, this spinner holds gender; the stored user's value puts it at position 1
        // before any edit.
        Spinner gender = edit.findViewById(R.id.spinDOB);
        assertEquals(1, gender.getSelectedItemPosition());
        type(edit.findViewById(R.id.edtName), "Edited User");
        type(edit.findViewById(R.id.edtPhoneNo), "0922222222");
        type(edit.findViewById(R.id.edtAddress), "Mandalay");
        // Tapping the date field opens a DatePickerDialog. Its month argument is zero-based, and
        // the server receives the date as day, abbreviated month name and year, joined by dashes.
        edit.findViewById(R.id.edtDOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        gender.setSelection(2);
        // Idling lets the spinner's selection callback run before Save reads the chosen gender.
        ShadowLooper.idleMainLooper();
        // The switch starts on for the stored user, so one click sends the notification flag as
        // "0".
        edit.findViewById(R.id.switchNoti).performClick();
        edit.findViewById(R.id.btnSave).performClick();

        assertEquals(MainActivity.class.getName(), awaitStarted(account));
        JSONObject onServer = server.users.get("1");
        assertEquals("Edited User", onServer.optString("UName"));
        assertEquals("0922222222", onServer.optString("UPhoneNo"));
        assertEquals("Mandalay", onServer.optString("UAddress"));
        assertEquals("15-Jan-2000", onServer.optString("UDOB"));
        assertEquals("2", onServer.optString("UGender"));
        assertEquals("0", onServer.optString("UGetNotiFlag"));
        UserInfo stored = new UserDBHelper(context).retrieveUserInfo();
        assertEquals("Edited User", stored.getName());
        assertEquals("0922222222", stored.getPhoneno());
        assertEquals("2", stored.getGender());

        // Logout empties the local user table and returns to Login.
        account.findViewById(R.id.btnLogout).performClick();
        assertEquals(Login.class.getName(), nextStarted(account));
        assertEquals(0, new UserDBHelper(context).getRowCount());
    }

    @Test
    public void accountBlockBackAndContact() {
        // Built with no stored user. Back goes to Login; the contact image starts a chooser
        // wrapping a SENDTO mail intent.
        AccountBlock block = Robolectric.buildActivity(AccountBlock.class).setup().get();
        block.findViewById(R.id.btnBack).performClick();
        assertEquals(Login.class.getName(), nextStarted(block));
        block.findViewById(R.id.imgContact).performClick();
        Intent chooser = shadowOf(block).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@islamicknowledge.example", mail.getDataString());
    }

    @Test
    public void feedbackIsStoredAndOpensMain() {
        storeUser();
        // A title alone is rejected locally with a toast; the description must also be filled.
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        View send = feedback.findViewById(R.id.btnSend);
        type(feedback.findViewById(R.id.edtTitle), "Feedback title");
        assertEquals("Cannot be empty.", toastAfter(send));
        type(feedback.findViewById(R.id.edtDesp), "Feedback text");
        send.performClick();

        assertEquals(MainActivity.class.getName(), awaitStarted(feedback));
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        // reduce keeps the last matching record, since feedback with the same title can remain
        // from earlier runs in the same process. userID "1" comes from the stored user.
        JSONObject stored = server.feedback.stream()
                .filter(f -> f.optString("fTitle").equals("Feedback title")).reduce((a, b) -> b).get();
        assertEquals("Feedback text", stored.optString("fDesc"));
        assertEquals("1", stored.optString("userID"));
    }
}
