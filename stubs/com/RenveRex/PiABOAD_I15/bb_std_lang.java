package com.RenveRex.PiABOAD_I15;

import java.util.regex.Pattern;

// Stand-in for the game engine's language support: strings, arrays, output and errors.
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);
	// Thrown by error(); the host ends the program on it, quietly when the message is "".
	static final class Abort extends RuntimeException{
		Abort(String t_message){
			super(t_message);
		}
	}
	static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	static int length(Object[] t_array){
		return t_array.length;
	}
	static int print(String t_s){
		System.out.println(t_s);
		return 0;
	}
	static int error(String t_s){
		throw new Abort(t_s);
	}
	static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
}
