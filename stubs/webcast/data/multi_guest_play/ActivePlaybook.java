// Stands for the live service's ActivePlaybook message: the multi-guest play script that runs in a
// room now (the script, and the id of this run of it).
package webcast.data.multi_guest_play;

public class ActivePlaybook {
    public Playbook playbook;
    public long playId;
}
