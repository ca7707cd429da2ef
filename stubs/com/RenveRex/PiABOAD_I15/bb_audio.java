package com.RenveRex.PiABOAD_I15;

// Stand-in for the game engine's audio module: there is no sound device, so it keeps which
// sound each channel and the music play, and plays nothing.
class bb_audio{
	static final c_Sound[] g_channels=new c_Sound[33];
	static String g_music;
	static c_Sound g_LoadSound(String t_path){
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_channels[t_channel]=t_sound;
		return 0;
	}
	static int g_StopChannel(int t_channel){
		g_channels[t_channel]=null;
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		return 0;
	}
	static int g_PlayMusic(String t_path,int t_flags){
		g_music=t_path;
		return 0;
	}
	static int g_StopMusic(){
		g_music=null;
		return 0;
	}
}
