package com.RenveRex.PiABOAD_I15;

// Stand-in for the maker's tune player, which these files do not hold: it keeps the name of
// the tune it was told to play and plays nothing.
class c_JMPlayer{
	String m_tune;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_channels,int t_a,int t_b,int t_c,int t_d){
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_StartTune(String t_name,int t_a,int t_b){
		m_tune=t_name;
		return 0;
	}
	public final int p_JM_Stop(int t_fn){
		m_tune=null;
		return 0;
	}
}
