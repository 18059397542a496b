/*
 * Reads text aloud with the platform text-to-speech engine set to Chinese while a looping
 * background track plays quietly underneath, all through one lazily created instance. speak starts
 * an utterance whose id is the caller's uuid, and the engine's progress listener uses that id to
 * record the utterance in progress and to fire the callback registered under the same key. When an
 * utterance finishes, the music fades out over two seconds and is rewound, and the completion
 * callback fires two seconds later from a background task.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.obraren.weather.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechPlayer {

    private static volatile SpeechPlayer instance;
    private TextToSpeech tts;
    private MediaPlayer mediaPlayer;
    /**
     * Keyed by utterance id, which is the uuid passed to speak, so a callback registered under
     * that uuid receives that utterance's events.
     */
    private Map<String, SpeechCallback> callbacks = new HashMap<>();
    /**
     * Empty when nothing is being spoken; speak compares against it to turn a repeated uuid into a
     * stop.
     */
    private String currentUtteranceId = "";
    /**
     * Cleared by the engine's init listener when Chinese voice data is missing or unsupported;
     * speak then leaves the music off.
     */
    private boolean musicEnabled = true;

    public interface SpeechCallback {
        void onStart();
        void onStop();
        void onComplete();
    }

    private SpeechPlayer() {
        initTts(AppContextHolder2.getInstance().getContext());
    }

    public static SpeechPlayer getInstance() {
        if (instance == null) {
            synchronized (SpeechPlayer.class) {
                if (instance == null) {
                    instance = new SpeechPlayer();
                }
            }
        }
        return instance;
    }

    private void loadMusic(Context context) {
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        try {
            // Raw resources sit inside the package file, so the descriptor's start offset and
            // declared length are needed to read only this track.
            AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(R.raw.weather_music);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTts(Context context) {
        
        loadMusic(context);

        if (tts == null) {
            tts = new TextToSpeech(context, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    // Setting the language waits for this listener, which runs once the engine has
                    // finished initialising.
                    int result = tts.setLanguage(Locale.CHINA);
                    
                    if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        musicEnabled = false;
                        EventTracker.trackWithPairs(StringDecoder.decode(""));
                    } 
                } 
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            });

            tts.setPitch(1.0f);
            tts.setSpeechRate(1.0f);

            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    EventTracker.trackWithPairs(StringDecoder.decode(""),
                     StringDecoder.decode(""),
                     StringDecoder.decode(""));
                    currentUtteranceId = utteranceId;
                    if (callbacks.get(utteranceId) != null) {
                        callbacks.get(utteranceId).onStart();
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    EventTracker.trackWithPairs(StringDecoder.decode(""));
                    // Completion is reported two seconds after speech ends, matching the fade
                    // length, after the music is rewound and the in-progress id cleared.
                    ThreadUtils2.postBackgroundDelayed(() -> {
                        restartMusic(context);
                        currentUtteranceId = "";
                        if (callbacks.get(utteranceId) != null) {
                            callbacks.get(utteranceId).onComplete();
                        }
                    }, 2000);

                    ThreadUtils2.runOnMainThread(() -> {
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(100, 0);
                        valueAnimator.addUpdateListener(animation -> {
                            int currentValue = (int) animation.getAnimatedValue();
                            // Maps 100..0 to volumes 0.1..0.0, for example 50 gives 0.05, so the
                            // fade starts at the 0.1 volume speak sets.
                            float currentVolume = currentValue * 0.001F;

                            try{
                                if (mediaPlayer != null) {
                                    mediaPlayer.setVolume(currentVolume, currentVolume);
                                }
    
                                if (currentValue == 0) {// 为0的时候，说明已经把伴奏播发完毕，则需要重新加载伴奏资源
                                    restartMusic(context);
                                }
                            } catch (Exception ignored) {}                       
                        });
                        valueAnimator.setDuration(2000);
                        valueAnimator.start();
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    EventTracker.trackWithPairs(StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")); 
                    // On error no callback fires and the in-progress id is not cleared, so it
                    // keeps whatever onStart recorded and a following speak with that uuid acts as
                    // a stop.
                    restartMusic(context);
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    currentUtteranceId = "";
                    if (callbacks.get(utteranceId) != null) {
                        callbacks.get(utteranceId).onStop();
                    }
                    restartMusic(context);
                }
            });
        }
    }


    /**
     * Only a playing track is touched: reset plus loadMusic rewinds it to a prepared, paused
     * state; a paused or unstarted player is left as is.
     */
    private void restartMusic(Context context) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            loadMusic(context);
        } 
    }


    public void speak(String uuid, String speakContent) {
        if(tts == null){
            return;
        }
        // A new uuid stops any current speech, rewinds the music and starts both; the uuid of the
        // utterance in progress only stops and rewinds, so calling speak twice with the same uuid
        // during one utterance stops it.
        if (!uuid.equals(currentUtteranceId)) {
            stopSpeaking();
            restartMusic(AppContextHolder2.getInstance().getContext());
            // QUEUE_FLUSH discards pending utterances so only this one plays.
            tts.speak(speakContent, TextToSpeech.QUEUE_FLUSH, null, uuid);
            if (isMusicEnabled() && mediaPlayer != null) {
                mediaPlayer.setVolume(0.1f,0.1f);
                mediaPlayer.start();
            }
        } else {
            stopSpeaking();
            restartMusic(AppContextHolder2.getInstance().getContext());
        }
    }

    public boolean isSpeaking() {
        if (tts == null) {
            return false;
        }
        return tts.isSpeaking();
    }


    public void registerCallback(String key, SpeechCallback callback) {
        // A duplicate key is logged and then replaced, so only the latest callback for a uuid
        // fires.
        if (callbacks.containsKey(key)) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        callbacks.put(key, callback);
    }

    public void clearCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    public void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }
}
