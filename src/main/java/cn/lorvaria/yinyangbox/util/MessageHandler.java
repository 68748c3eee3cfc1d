package cn.lorvaria.yinyangbox.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the HandlerMission carried in msg.obj on this handler's looper.
 */
public class MessageHandler extends Handler {

	public interface HandlerMission {
		void exec();
	}

	public MessageHandler(Looper looper) {
		super(looper);
	}

	/**
	 * msg.obj must hold a HandlerMission. Anything else throws ClassCastException, and null throws
	 * NullPointerException.
	 */
	@Override
	public void handleMessage(Message msg) {
		((HandlerMission) msg.obj).exec();
	}
}
