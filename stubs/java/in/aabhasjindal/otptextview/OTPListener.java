/*
 * Stand-in for the OtpTextView library (in.aabhasjindal:otptextview), which no registry here
 * serves: the callback of an OtpTextView.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on each change of the typed code. */
    void onInteractionListener();

    /** Called when all the code's digits are typed. */
    void onOTPComplete(String otp);
}
