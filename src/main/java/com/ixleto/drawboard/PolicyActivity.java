package com.ixleto.drawboard;

/** The privacy policy once accepted: the same screen as PrivacyActivity. */
public class PolicyActivity extends PrivacyActivity {
}
