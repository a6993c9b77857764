/*
 * Activity whose behaviour comes entirely from Capacitor's BridgeActivity, overriding nothing.
 */
package fr.garbefen.carnetbebe;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
