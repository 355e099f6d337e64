/*
 * Turns incoming SMS broadcasts into text for a verification screen. It decodes the PDUs carried
 * in the intent into SmsMessage objects, then passes each message body to the attached
 * SmsVerificationFragment with code 103. The fragment field is set from outside, and while it is
 * null the messages are decoded but dropped.
 */
package com.pelmebex.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.io.Serializable;

import unnamed.SmsVerificationFragment;
import unnamed.AppLog;

public class SMSReceiver extends BroadcastReceiver {
    public SmsVerificationFragment smsVerificationFragment;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        SmsMessage[] messages;
        AppLog.log("sms", "Received sms intent:" + intent);
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Serializable serializableExtra = intent.getSerializableExtra("pdus");
            // If the extra is missing or is not an array, messages stays null and nothing is
            // dispatched.
            if (serializableExtra instanceof Object[]) {
                Object[] pduObjects = (Object[]) serializableExtra;
                byte[][] pdus = new byte[pduObjects.length][];
                for (int i = 0; i < pduObjects.length; i++) {
                    // Each element is cast to byte[]; an element of any other type would throw
                    // ClassCastException here.
                    pdus[i] = (byte[]) pduObjects[i];
                }
                byte[][] pduCopies = new byte[pdus.length][];
                messages = new SmsMessage[pdus.length];
                for (int i = 0; i < pdus.length; i++) {
                    byte[] pdu = pdus[i];
                    pduCopies[i] = pdu;
                    messages[i] = SmsMessage.createFromPdu(pdu);
                }
            } else {
                messages = null;
            }
            if (messages != null) {
                // Each part of a multipart SMS arrives as its own PDU, so each part is dispatched
                // separately rather than joined.
                for (SmsMessage smsMessage : messages) {
                    String displayMessageBody = smsMessage.getDisplayMessageBody();
                    SmsVerificationFragment smsVerificationFragment = this.smsVerificationFragment;
                    if (smsVerificationFragment != null) {
                        smsVerificationFragment.dispatch(103, displayMessageBody);
                    }
                }
            }
        }
    }
}
