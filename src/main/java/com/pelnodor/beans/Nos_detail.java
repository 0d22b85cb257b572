package com.pelnodor.beans;

/**
 * Describes one NOS entry by id, c_id, name and status strings. The fields are public and mirrored
 * by plain getters and setters.
 */
public class Nos_detail {

		 public int nos_id,c_id;
		 /**
		  * Status, sync state and action are kept as free strings. No allowed values are enforced
		  * here.
		  */
		 public String nos_name,nos_status,sync_status,action;
		
		public int getNos_id() {
			return nos_id;
		}

		public void setNos_id(int nos_id) {
			this.nos_id = nos_id;
		}

		public int getC_id() {
			return c_id;
		}

		public void setC_id(int c_id) {
			this.c_id = c_id;
		}

		public String getNos_name() {
			return nos_name;
		}

		public void setNos_name(String nos_name) {
			this.nos_name = nos_name;
		}

		public String getNos_status() {
			return nos_status;
		}

		public void setNos_status(String nos_status) {
			this.nos_status = nos_status;
		}

		public String getSync_status() {
			return sync_status;
		}

		public void setSync_status(String sync_status) {
			this.sync_status = sync_status;
		}

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}



}
