// Stand-in for io.branch.referral.BranchError (Branch.io SDK): links are built on this device, so
// the stand-in never reports one; the app only checks it against null.
package io.branch.referral;

public class BranchError {
}
