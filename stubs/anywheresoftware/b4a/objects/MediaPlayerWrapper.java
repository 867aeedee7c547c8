// B4A runtime replacement: a media player that plays a file from the assets.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	public void setLooping(boolean looping) {
		getObject().setLooping(looping);
	}

	/**
	 * dir is ignored; unlike B4A, the file always comes from the assets.
	 */
	public void Load(String dir, String fileName) throws IOException {
		AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
		getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		fd.close();
		getObject().prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() throws IOException {
		getObject().stop();
		getObject().prepare();
	}
}
