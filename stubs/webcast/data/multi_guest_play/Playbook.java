// Stands for the live service's Playbook message: a multi-guest play script, known by its id.
package webcast.data.multi_guest_play;

public class Playbook {
    public long playbookId;
}
