/*
 * Reports that the validator HTML has loaded by sending a message map over the bridge's channel.
 */
package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

public final class ValidatorMessageSender implements MessageSender {
    public final ValidatorBridge bridge;
    public final Map params;

    public ValidatorMessageSender(ValidatorBridge bridge, Map params) {
        this.bridge = bridge;
        this.params = params;
    }

    @Override
    public final void onValidated(boolean checked) {

        ValidatorBridge bridge = this.bridge;
        Map params = this.params;

        HashMap<String, String> data = new HashMap<String, String>();

        data.put("messageType", "validatorHtmlLoaded");
        data.put("", (String) params.get(""));
        bridge.channel.send("sendMessageToNativeJs", data);
    }
}
