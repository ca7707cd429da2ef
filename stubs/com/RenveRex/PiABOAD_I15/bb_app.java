package com.RenveRex.PiABOAD_I15;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Stand-in for the game engine's app module: the drawing area's size, the update rate, the
// clock and the saved state, a string kept in a file (system property "state", else a file in
// the user's home folder).
class bb_app{
	static c_App g_app;
	static int g_width=640;
	static int g_height=360;
	static int g_rate=60;
	static final long g_start=System.currentTimeMillis();
	static int g_DeviceWidth(){
		return g_width;
	}
	static int g_DeviceHeight(){
		return g_height;
	}
	static int g_SetUpdateRate(int t_hz){
		g_rate=t_hz;
		return 0;
	}
	static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	static File g_StateFile(){
		return new File(System.getProperty("state",System.getProperty("user.home")+File.separator+".PiABOAD_I15.state"));
	}
	static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile().toPath()),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	static int g_SaveState(String t_state){
		try{
			File t_file=g_StateFile().getAbsoluteFile();
			t_file.getParentFile().mkdirs();
			Files.write(t_file.toPath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			bb_std_lang.print("State not saved: "+e.getMessage());
		}
		return 0;
	}
}
