/*
 * Stops VibratorService when this broadcast arrives, ending whatever vibration or ringing that
 * service keeps running; a null context does nothing.
 */
package starlight.jaehwa.three.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import starlight.jaehwa.three.services.VibratorService

class DismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val serviceIntent = Intent(context, VibratorService::class.java)
            context.stopService(serviceIntent)
        }
    }
}
