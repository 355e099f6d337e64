package com.pelmebex.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.io.Serializable;

import unnamed.SmsVerificationFragment;
import unnamed.Logger3;

/**
 * Passes the text of each received SMS to the attached verification fragment as event 103. With no
 * fragment attached, messages are only logged.
 */
public class SMSReceiver extends BroadcastReceiver {
    public SmsVerificationFragment smsVerificationFragment;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        SmsMessage[] smsMessageArr;
        Logger3.log("sms", "Received sms intent:" + intent);
        // Intents with any other action are ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Serializable serializableExtra = intent.getSerializableExtra("pdus");
            // "pdus" holds one byte array per PDU. A missing or non-array extra yields no
            // messages. A long message split across several PDUs reaches the fragment as several
            // separate bodies, one per PDU.
            if (serializableExtra instanceof Object[]) {
                Object[] objArr = (Object[]) serializableExtra;
                byte[][] bArr = new byte[objArr.length][];
                for (int i = 0; i < objArr.length; i++) {
                    bArr[i] = (byte[]) objArr[i];
                }
                byte[][] bArr2 = new byte[bArr.length][];
                smsMessageArr = new SmsMessage[bArr.length];
                for (int i2 = 0; i2 < bArr.length; i2++) {
                    byte[] bArr3 = bArr[i2];
                    bArr2[i2] = bArr3;
                    smsMessageArr[i2] = SmsMessage.createFromPdu(bArr3);
                }
            } else {
                smsMessageArr = null;
            }
            if (smsMessageArr != null) {
                for (SmsMessage smsMessage : smsMessageArr) {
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
